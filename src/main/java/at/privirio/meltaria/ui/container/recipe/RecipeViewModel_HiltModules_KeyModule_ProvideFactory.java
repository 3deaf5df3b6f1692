/*
 * Wraps KeyModule.provide() as a stateless Dagger Factory of Boolean and reuses one shared
 * instance.
 */
package at.privirio.meltaria.ui.container.recipe;

import dagger.internal.Factory;

public final class RecipeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RecipeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RecipeViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Created on first access to the holder, which happens when create() first runs, and only once
     * per class loader.
     */
    private static final RecipeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RecipeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
