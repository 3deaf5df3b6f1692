/*
 * Provides a comment id String by passing a SavedStateHandle to SavedInstanceStateModule. Both the
 * handle lookup and the module call happen on every get(), because only the handle provider is
 * kept in this class.
 */
package at.privirio.meltaria.inject;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SavedInstanceStateModule_ProvideCommentIdFactory implements Factory<String> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public SavedInstanceStateModule_ProvideCommentIdFactory(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public String get() {
    return provideCommentId(savedStateHandleProvider.get());
  }

  public static SavedInstanceStateModule_ProvideCommentIdFactory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new SavedInstanceStateModule_ProvideCommentIdFactory(savedStateHandleProvider);
  }

  public static String provideCommentId(SavedStateHandle savedStateHandle) {
    // Null from the module is turned into a NullPointerException here rather than being injected
    // as a missing id.
    return Preconditions.checkNotNullFromProvides(SavedInstanceStateModule.INSTANCE.provideCommentId(savedStateHandle));
  }
}
