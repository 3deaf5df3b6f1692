/*
 * Provides PlannerDayPagerViewModel through Dagger's Factory interface. Unlike the date-based
 * factories, its only input is a String obtained from a Provider, so the graph can build it with
 * no caller arguments.
 */
package at.privirio.meltaria.ui.screens.my.planner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlannerDayPagerViewModel_Factory implements Factory<PlannerDayPagerViewModel> {
  private final Provider<String> daysInTheFutureProvider;

  public PlannerDayPagerViewModel_Factory(Provider<String> daysInTheFutureProvider) {
    this.daysInTheFutureProvider = daysInTheFutureProvider;
  }

  @Override
  public PlannerDayPagerViewModel get() {
    // The String is read on each get, so each new view model receives the provider's current
    // value.
    return newInstance(daysInTheFutureProvider.get());
  }

  public static PlannerDayPagerViewModel_Factory create(
      javax.inject.Provider<String> daysInTheFutureProvider) {
    return new PlannerDayPagerViewModel_Factory(daysInTheFutureProvider);
  }

  public static PlannerDayPagerViewModel newInstance(String daysInTheFuture) {
    return new PlannerDayPagerViewModel(daysInTheFuture);
  }
}
