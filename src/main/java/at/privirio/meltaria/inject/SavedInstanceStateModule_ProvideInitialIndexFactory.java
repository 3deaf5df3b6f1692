/*
 * Provides the initial index as a String taken from a SavedStateHandle through
 * SavedInstanceStateModule. Each get() first obtains the handle from its provider and then calls
 * the module. Nothing is kept between calls, and no conversion to a number happens in this class.
 */
package at.privirio.meltaria.inject;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SavedInstanceStateModule_ProvideInitialIndexFactory implements Factory<String> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public SavedInstanceStateModule_ProvideInitialIndexFactory(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public String get() {
    return provideInitialIndex(savedStateHandleProvider.get());
  }

  public static SavedInstanceStateModule_ProvideInitialIndexFactory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new SavedInstanceStateModule_ProvideInitialIndexFactory(savedStateHandleProvider);
  }

  public static String provideInitialIndex(SavedStateHandle savedStateHandle) {
    // If the module yields null, a NullPointerException is thrown here instead of handing null to
    // the consumer.
    return Preconditions.checkNotNullFromProvides(SavedInstanceStateModule.INSTANCE.provideInitialIndex(savedStateHandle));
  }
}
