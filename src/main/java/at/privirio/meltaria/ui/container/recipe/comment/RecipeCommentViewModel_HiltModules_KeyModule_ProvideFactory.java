/*
 * Exposes KeyModule.provide as a Dagger Factory<Boolean>: create hands out one shared instance,
 * and get delegates to the static provide, which returns true.
 */
package at.privirio.meltaria.ui.container.recipe.comment;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RecipeCommentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RecipeCommentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RecipeCommentViewModel_HiltModules.KeyModule.provide();
  }

  // Holding the instance in a nested class defers building it until create first touches
  // InstanceHolder, following Java's lazy class initialization.
  private static final class InstanceHolder {
    private static final RecipeCommentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RecipeCommentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
