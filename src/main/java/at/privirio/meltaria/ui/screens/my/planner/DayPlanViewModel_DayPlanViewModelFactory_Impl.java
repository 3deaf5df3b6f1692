/*
 * Adapts the per-date DayPlanViewModel_Factory to the DayPlanViewModelFactory interface, so a
 * caller supplies only a Date at creation time while the delegate supplies the injected
 * dependencies. The two static methods wrap one new adapter in a Dagger InstanceFactory, so every
 * lookup through the returned provider yields that same adapter.
 */
package at.privirio.meltaria.ui.screens.my.planner;

import dagger.internal.InstanceFactory;

import java.util.Date;

import javax.inject.Provider;

public final class DayPlanViewModel_DayPlanViewModelFactory_Impl implements DayPlanViewModel.DayPlanViewModelFactory {
  private final DayPlanViewModel_Factory delegateFactory;

  DayPlanViewModel_DayPlanViewModelFactory_Impl(DayPlanViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DayPlanViewModel create(Date date) {
    // Each call builds a fresh view model, and nothing is cached here.
    return delegateFactory.get(date);
  }

  public static Provider<DayPlanViewModel.DayPlanViewModelFactory> create(
      DayPlanViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new DayPlanViewModel_DayPlanViewModelFactory_Impl(delegateFactory));
  }

  /**
   * Returns the same kind of result as create, but typed as Dagger's own Provider for callers that
   * need that interface.
   */
  public static dagger.internal.Provider<DayPlanViewModel.DayPlanViewModelFactory> createFactoryProvider(
      DayPlanViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new DayPlanViewModel_DayPlanViewModelFactory_Impl(delegateFactory));
  }
}
