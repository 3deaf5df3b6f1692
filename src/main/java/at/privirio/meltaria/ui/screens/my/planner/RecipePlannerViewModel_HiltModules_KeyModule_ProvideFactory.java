/*
 * Exposes the RecipePlannerViewModel KeyModule marker, which is true, as a Dagger Factory of
 * Boolean backed by one shared instance.
 */
package at.privirio.meltaria.ui.screens.my.planner;

import dagger.internal.Factory;

public final class RecipePlannerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RecipePlannerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RecipePlannerViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Built once, when create first loads InstanceHolder, with JVM class initialisation ensuring a
     * single instance.
     */
    private static final RecipePlannerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RecipePlannerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
