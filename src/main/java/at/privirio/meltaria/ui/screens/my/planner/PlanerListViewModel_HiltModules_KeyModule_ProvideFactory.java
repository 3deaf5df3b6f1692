/*
 * Exposes the PlanerListViewModel KeyModule marker as a Dagger Factory of Boolean, reusing a
 * single instance.
 */
package at.privirio.meltaria.ui.screens.my.planner;

import dagger.internal.Factory;

public final class PlanerListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result, which is true on every call.
    return provide();
  }

  public static PlanerListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PlanerListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Created on the first access of InstanceHolder, which relies on JVM class initialisation for
     * one-time setup.
     */
    private static final PlanerListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PlanerListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
