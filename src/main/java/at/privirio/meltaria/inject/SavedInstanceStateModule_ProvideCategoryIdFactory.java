/*
 * Reads a category id as a String from a SavedStateHandle through the SavedInstanceStateModule
 * singleton. The handle is requested from its provider on each get(), and then the module is
 * called, so this factory keeps no id between calls.
 */
package at.privirio.meltaria.inject;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SavedInstanceStateModule_ProvideCategoryIdFactory implements Factory<String> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public SavedInstanceStateModule_ProvideCategoryIdFactory(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public String get() {
    return provideCategoryId(savedStateHandleProvider.get());
  }

  public static SavedInstanceStateModule_ProvideCategoryIdFactory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new SavedInstanceStateModule_ProvideCategoryIdFactory(savedStateHandleProvider);
  }

  public static String provideCategoryId(SavedStateHandle savedStateHandle) {
    // A null id from the module fails here with a NullPointerException at injection time instead
    // of reaching the code that uses it.
    return Preconditions.checkNotNullFromProvides(SavedInstanceStateModule.INSTANCE.provideCategoryId(savedStateHandle));
  }
}
