/*
 * Reads a recipe id String from a SavedStateHandle by way of SavedInstanceStateModule. Only the
 * handle provider is stored. Each get() resolves the handle and asks the module again, so results
 * are never reused by this factory.
 */
package at.privirio.meltaria.inject;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SavedInstanceStateModule_ProvideRecipeIdFactory implements Factory<String> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public SavedInstanceStateModule_ProvideRecipeIdFactory(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public String get() {
    return provideRecipeId(savedStateHandleProvider.get());
  }

  public static SavedInstanceStateModule_ProvideRecipeIdFactory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new SavedInstanceStateModule_ProvideRecipeIdFactory(savedStateHandleProvider);
  }

  public static String provideRecipeId(SavedStateHandle savedStateHandle) {
    // checkNotNullFromProvides turns a null recipe id into a NullPointerException at injection
    // time.
    return Preconditions.checkNotNullFromProvides(SavedInstanceStateModule.INSTANCE.provideRecipeId(savedStateHandle));
  }
}
