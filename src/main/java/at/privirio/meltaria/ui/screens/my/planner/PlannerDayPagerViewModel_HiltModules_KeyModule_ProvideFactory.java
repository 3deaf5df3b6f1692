/*
 * Makes the PlannerDayPagerViewModel KeyModule marker available as a Dagger Factory of Boolean,
 * with create returning one shared instance.
 */
package at.privirio.meltaria.ui.screens.my.planner;

import dagger.internal.Factory;

public final class PlannerDayPagerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PlannerDayPagerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PlannerDayPagerViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Class initialisation of the holder runs once, on first use, so no explicit locking is
     * needed.
     */
    private static final PlannerDayPagerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PlannerDayPagerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
