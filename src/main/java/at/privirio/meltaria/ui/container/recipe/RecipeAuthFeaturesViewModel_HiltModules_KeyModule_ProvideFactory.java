/*
 * Adapts KeyModule.provide() to Dagger's Factory of Boolean and shares one instance, since the
 * factory keeps no fields.
 */
package at.privirio.meltaria.ui.container.recipe;

import dagger.internal.Factory;

public final class RecipeAuthFeaturesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RecipeAuthFeaturesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RecipeAuthFeaturesViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built lazily on the first create() call, once, through JVM class initialization of
   * this holder.
   */
  private static final class InstanceHolder {
    private static final RecipeAuthFeaturesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RecipeAuthFeaturesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
