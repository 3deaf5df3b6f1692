/*
 * Builds DayPlanViewModel instances that need a Date at runtime on top of five injected
 * collaborators. The instance get method reads a current value from each stored Provider when it
 * is called. It then hands everything, with the date first, to newInstance, which is the single
 * place the constructor is invoked. The static create method is an alternative to the constructor
 * that takes javax.inject providers. The class does not implement Dagger's Factory, because the
 * Date cannot come from the dependency graph.
 */
package at.privirio.meltaria.ui.screens.my.planner;

import at.privirio.meltaria.domain.repository.WeekPlannerRepository;
import at.privirio.meltaria.domain.usecase.GetMeltaRiaUrlsUseCase;
import at.privirio.meltaria.domain.usecase.ShareUseCase;
import at.privirio.meltaria.domain.usecase.cookbook.MyCookbookOverviewUseCase;
import at.privirio.meltaria.domain.usecase.cookbook.MyCookbookUseCase;

import java.util.Date;

import javax.inject.Provider;

public final class DayPlanViewModel_Factory {
  /**
   * Providers are held instead of resolved values, so each get call resolves the dependencies
   * afresh according to whatever scope each binding has.
   */
  private final Provider<WeekPlannerRepository> plannerRepoProvider;

  private final Provider<ShareUseCase> shareUseCaseProvider;

  private final Provider<MyCookbookOverviewUseCase> cookbookOverviewUseCaseProvider;

  private final Provider<MyCookbookUseCase> myCookbookUseCaseProvider;

  private final Provider<GetMeltaRiaUrlsUseCase> getMeltaRiaUrlsUseCaseProvider;

  public DayPlanViewModel_Factory(Provider<WeekPlannerRepository> plannerRepoProvider,
      Provider<ShareUseCase> shareUseCaseProvider,
      Provider<MyCookbookOverviewUseCase> cookbookOverviewUseCaseProvider,
      Provider<MyCookbookUseCase> myCookbookUseCaseProvider,
      Provider<GetMeltaRiaUrlsUseCase> getMeltaRiaUrlsUseCaseProvider) {
    this.plannerRepoProvider = plannerRepoProvider;
    this.shareUseCaseProvider = shareUseCaseProvider;
    this.cookbookOverviewUseCaseProvider = cookbookOverviewUseCaseProvider;
    this.myCookbookUseCaseProvider = myCookbookUseCaseProvider;
    this.getMeltaRiaUrlsUseCaseProvider = getMeltaRiaUrlsUseCaseProvider;
  }

  public DayPlanViewModel get(Date date) {
    // The providers are read in the constructor's parameter order. The date is passed through
    // unchanged, and no check on it, null included, is made here.
    return newInstance(date, plannerRepoProvider.get(), shareUseCaseProvider.get(), cookbookOverviewUseCaseProvider.get(), myCookbookUseCaseProvider.get(), getMeltaRiaUrlsUseCaseProvider.get());
  }

  public static DayPlanViewModel_Factory create(
      javax.inject.Provider<WeekPlannerRepository> plannerRepoProvider,
      javax.inject.Provider<ShareUseCase> shareUseCaseProvider,
      javax.inject.Provider<MyCookbookOverviewUseCase> cookbookOverviewUseCaseProvider,
      javax.inject.Provider<MyCookbookUseCase> myCookbookUseCaseProvider,
      javax.inject.Provider<GetMeltaRiaUrlsUseCase> getMeltaRiaUrlsUseCaseProvider) {
    return new DayPlanViewModel_Factory(plannerRepoProvider, shareUseCaseProvider, cookbookOverviewUseCaseProvider, myCookbookUseCaseProvider, getMeltaRiaUrlsUseCaseProvider);
  }

  public static DayPlanViewModel newInstance(Date date, WeekPlannerRepository plannerRepo,
      ShareUseCase shareUseCase, MyCookbookOverviewUseCase cookbookOverviewUseCase,
      MyCookbookUseCase myCookbookUseCase, GetMeltaRiaUrlsUseCase getMeltaRiaUrlsUseCase) {
    // Kept static so that callers already holding the resolved dependencies can build the view
    // model without a factory instance.
    return new DayPlanViewModel(date, plannerRepo, shareUseCase, cookbookOverviewUseCase, myCookbookUseCase, getMeltaRiaUrlsUseCase);
  }
}
