/*
 * Wraps RecipeOfTheDayDialogViewModel_HiltModules.KeyModule.provide in a Factory<Boolean> whose
 * get returns the same true flag that module supplies.
 */
package at.privirio.meltaria.ui.container.root;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RecipeOfTheDayDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RecipeOfTheDayDialogViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared, stateless instance; InstanceHolder is initialized on first access, so
    // the object is not built until create runs.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RecipeOfTheDayDialogViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final RecipeOfTheDayDialogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RecipeOfTheDayDialogViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
