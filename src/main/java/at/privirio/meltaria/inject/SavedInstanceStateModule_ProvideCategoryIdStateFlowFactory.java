/*
 * Provides a StateFlow of the category id, built by SavedInstanceStateModule from a
 * SavedStateHandle. A StateFlow always holds a current value and lets collectors observe later
 * changes, unlike the plain String factory for the same id. Each get() fetches the handle and asks
 * the module for a flow again.
 */
package at.privirio.meltaria.inject;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.flow.StateFlow;

public final class SavedInstanceStateModule_ProvideCategoryIdStateFlowFactory implements Factory<StateFlow<String>> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public SavedInstanceStateModule_ProvideCategoryIdStateFlowFactory(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public StateFlow<String> get() {
    return provideCategoryIdStateFlow(savedStateHandleProvider.get());
  }

  public static SavedInstanceStateModule_ProvideCategoryIdStateFlowFactory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new SavedInstanceStateModule_ProvideCategoryIdStateFlowFactory(savedStateHandleProvider);
  }

  public static StateFlow<String> provideCategoryIdStateFlow(SavedStateHandle savedStateHandle) {
    // The null check applies only to the StateFlow object, not to the String it currently holds.
    return Preconditions.checkNotNullFromProvides(SavedInstanceStateModule.INSTANCE.provideCategoryIdStateFlow(savedStateHandle));
  }
}
