/*
 * Extracts a collection id String from a SavedStateHandle through SavedInstanceStateModule. The
 * factory stores just the handle provider. On each get() it resolves the handle first and then
 * asks the module for the id, caching nothing between calls.
 */
package at.privirio.meltaria.inject;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SavedInstanceStateModule_ProvideCollectionIdFactory implements Factory<String> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public SavedInstanceStateModule_ProvideCollectionIdFactory(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public String get() {
    return provideCollectionId(savedStateHandleProvider.get());
  }

  public static SavedInstanceStateModule_ProvideCollectionIdFactory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new SavedInstanceStateModule_ProvideCollectionIdFactory(savedStateHandleProvider);
  }

  public static String provideCollectionId(SavedStateHandle savedStateHandle) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException, so
    // consumers never receive a null id.
    return Preconditions.checkNotNullFromProvides(SavedInstanceStateModule.INSTANCE.provideCollectionId(savedStateHandle));
  }
}
