/*
 * Creates MyOverviewViewModel for Dagger from two providers: one for MyCookbookOverviewUseCase and
 * one for UpdateMyCookbookUseCase. Each get asks both providers for a value and hands the results
 * to newInstance, which calls the view model constructor. The factory keeps no instances between
 * calls.
 */
package at.privirio.meltaria.ui.screens.my.cookbook;

import at.privirio.meltaria.domain.usecase.cookbook.MyCookbookOverviewUseCase;
import at.privirio.meltaria.domain.usecase.cookbook.UpdateMyCookbookUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyOverviewViewModel_Factory implements Factory<MyOverviewViewModel> {
  private final Provider<MyCookbookOverviewUseCase> myCookbookOverviewUseCaseProvider;

  /**
   * This field holds the provider for UpdateMyCookbookUseCase. It fills the second constructor
   * argument.
   */
  private final Provider<UpdateMyCookbookUseCase> updateMyCookbookOverviewUseCaseProvider;

  public MyOverviewViewModel_Factory(
      Provider<MyCookbookOverviewUseCase> myCookbookOverviewUseCaseProvider,
      Provider<UpdateMyCookbookUseCase> updateMyCookbookOverviewUseCaseProvider) {
    this.myCookbookOverviewUseCaseProvider = myCookbookOverviewUseCaseProvider;
    this.updateMyCookbookOverviewUseCaseProvider = updateMyCookbookOverviewUseCaseProvider;
  }

  @Override
  public MyOverviewViewModel get() {
    // The overview use case is requested before the update use case, matching the constructor's
    // parameter order. If the first provider throws, the second is never asked.
    return newInstance(myCookbookOverviewUseCaseProvider.get(), updateMyCookbookOverviewUseCaseProvider.get());
  }

  public static MyOverviewViewModel_Factory create(
      Provider<MyCookbookOverviewUseCase> myCookbookOverviewUseCaseProvider,
      Provider<UpdateMyCookbookUseCase> updateMyCookbookOverviewUseCaseProvider) {
    return new MyOverviewViewModel_Factory(myCookbookOverviewUseCaseProvider, updateMyCookbookOverviewUseCaseProvider);
  }

  /**
   * Callers that already hold both use cases can build the view model directly without providers.
   */
  public static MyOverviewViewModel newInstance(MyCookbookOverviewUseCase myCookbookOverviewUseCase,
      UpdateMyCookbookUseCase updateMyCookbookOverviewUseCase) {
    return new MyOverviewViewModel(myCookbookOverviewUseCase, updateMyCookbookOverviewUseCase);
  }
}
