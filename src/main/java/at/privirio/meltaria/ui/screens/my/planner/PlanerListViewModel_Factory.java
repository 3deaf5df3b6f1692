/*
 * Builds PlanerListViewModel instances from a start Date supplied by the caller plus the week
 * planner repository. The repository is fetched from its Provider on every get call, and
 * newInstance is the one place the constructor is called.
 */
package at.privirio.meltaria.ui.screens.my.planner;

import at.privirio.meltaria.domain.repository.WeekPlannerRepository;

import java.util.Date;

import javax.inject.Provider;

public final class PlanerListViewModel_Factory {
  private final Provider<WeekPlannerRepository> plannerRepoProvider;

  public PlanerListViewModel_Factory(Provider<WeekPlannerRepository> plannerRepoProvider) {
    this.plannerRepoProvider = plannerRepoProvider;
  }

  public PlanerListViewModel get(Date from) {
    // A new view model is made per call, and the repository Provider decides whether the same
    // repository is shared.
    return newInstance(from, plannerRepoProvider.get());
  }

  public static PlanerListViewModel_Factory create(
      javax.inject.Provider<WeekPlannerRepository> plannerRepoProvider) {
    return new PlanerListViewModel_Factory(plannerRepoProvider);
  }

  public static PlanerListViewModel newInstance(Date from, WeekPlannerRepository plannerRepo) {
    return new PlanerListViewModel(from, plannerRepo);
  }
}
