/*
 * Builds a StateFlow of the comment id from a SavedStateHandle via SavedInstanceStateModule.
 * Because a StateFlow keeps a current value and notifies collectors of changes, consumers can
 * follow the id instead of reading it once. Each get() resolves the handle and asks the module
 * again.
 */
package at.privirio.meltaria.inject;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.flow.StateFlow;

public final class SavedInstanceStateModule_ProvideCommentIdStateFlowFactory implements Factory<StateFlow<String>> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public SavedInstanceStateModule_ProvideCommentIdStateFlowFactory(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public StateFlow<String> get() {
    return provideCommentIdStateFlow(savedStateHandleProvider.get());
  }

  public static SavedInstanceStateModule_ProvideCommentIdStateFlowFactory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new SavedInstanceStateModule_ProvideCommentIdStateFlowFactory(savedStateHandleProvider);
  }

  public static StateFlow<String> provideCommentIdStateFlow(SavedStateHandle savedStateHandle) {
    // Only the flow reference is checked for null here; the String value inside the flow is not
    // inspected.
    return Preconditions.checkNotNullFromProvides(SavedInstanceStateModule.INSTANCE.provideCommentIdStateFlow(savedStateHandle));
  }
}
