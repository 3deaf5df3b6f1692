/*
 * Supplies a String id read from a SavedStateHandle by SavedInstanceStateModule. The handle
 * provider is the only state. Every get() fetches a handle and calls provideId anew, so the
 * factory never returns a value it stored earlier.
 */
package at.privirio.meltaria.inject;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SavedInstanceStateModule_ProvideIdFactory implements Factory<String> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public SavedInstanceStateModule_ProvideIdFactory(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public String get() {
    return provideId(savedStateHandleProvider.get());
  }

  public static SavedInstanceStateModule_ProvideIdFactory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new SavedInstanceStateModule_ProvideIdFactory(savedStateHandleProvider);
  }

  public static String provideId(SavedStateHandle savedStateHandle) {
    // A null result makes checkNotNullFromProvides throw a NullPointerException, stopping
    // injection before a null id spreads.
    return Preconditions.checkNotNullFromProvides(SavedInstanceStateModule.INSTANCE.provideId(savedStateHandle));
  }
}
