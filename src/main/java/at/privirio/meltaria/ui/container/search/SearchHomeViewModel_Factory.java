/*
 * Builds SearchHomeViewModel for Dagger from a single SearchMoveToOverviewUseCase provider. get()
 * resolves the provider and passes the value to newInstance, while create() wraps the constructor
 * for callers that hold only the provider.
 */
package at.privirio.meltaria.ui.container.search;

import at.privirio.meltaria.domain.usecase.SearchMoveToOverviewUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchHomeViewModel_Factory implements Factory<SearchHomeViewModel> {
  private final Provider<SearchMoveToOverviewUseCase> searchMoveToOverviewUseCaseProvider;

  public SearchHomeViewModel_Factory(
      Provider<SearchMoveToOverviewUseCase> searchMoveToOverviewUseCaseProvider) {
    this.searchMoveToOverviewUseCaseProvider = searchMoveToOverviewUseCaseProvider;
  }

  @Override
  public SearchHomeViewModel get() {
    // The provider is asked again on every call, so whether the use case is shared between
    // ViewModels depends on how that provider is scoped.
    return newInstance(searchMoveToOverviewUseCaseProvider.get());
  }

  public static SearchHomeViewModel_Factory create(
      Provider<SearchMoveToOverviewUseCase> searchMoveToOverviewUseCaseProvider) {
    return new SearchHomeViewModel_Factory(searchMoveToOverviewUseCaseProvider);
  }

  public static SearchHomeViewModel newInstance(
      SearchMoveToOverviewUseCase searchMoveToOverviewUseCase) {
    return new SearchHomeViewModel(searchMoveToOverviewUseCase);
  }
}
