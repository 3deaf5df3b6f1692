/*
 * Supplies the KeyModule marker value through Dagger's Factory interface, using one shared
 * instance held in a lazily loaded holder class.
 */
package at.privirio.meltaria.ui.screens.my.planner;

import dagger.internal.Factory;

public final class DayPlanViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DayPlanViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DayPlanViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The holder class is initialised on the first access made by create, which gives a
     * thread-safe single instance without locking.
     */
    private static final DayPlanViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DayPlanViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
