/*
 * Supplies the recipe id as a StateFlow<String> built from a SavedStateHandle. It hands the handle
 * to provideRecipeIdStateFlow on the single INSTANCE of SavedInstanceStateModule and rejects a
 * null result.
 */
package at.privirio.meltaria.inject;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.flow.StateFlow;

public final class SavedInstanceStateModule_ProvideRecipeIdStateFlowFactory implements Factory<StateFlow<String>> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public SavedInstanceStateModule_ProvideRecipeIdStateFlowFactory(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public StateFlow<String> get() {
    return provideRecipeIdStateFlow(savedStateHandleProvider.get());
  }

  public static SavedInstanceStateModule_ProvideRecipeIdStateFlowFactory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new SavedInstanceStateModule_ProvideRecipeIdStateFlowFactory(savedStateHandleProvider);
  }

  public static StateFlow<String> provideRecipeIdStateFlow(SavedStateHandle savedStateHandle) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // neither get() nor this method ever hands out a null flow.
    return Preconditions.checkNotNullFromProvides(SavedInstanceStateModule.INSTANCE.provideRecipeIdStateFlow(savedStateHandle));
  }
}
