/*
 * Assembles CurrentQuickFacetsUseCase objects for Dagger from three providers: one for
 * CurrentSearchFacetsUseCase, one for CurrentSearchUseCase and one for SearchRepository. get()
 * resolves all three and passes them in that order to newInstance, which forwards them to the
 * constructor. The providers, not this class, decide whether the facets use case given here is the
 * same object that the search use case holds.
 */
package at.privirio.meltaria.domain.usecase.search;

import at.privirio.meltaria.domain.repository.SearchRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CurrentQuickFacetsUseCase_Factory implements Factory<CurrentQuickFacetsUseCase> {
  private final Provider<CurrentSearchFacetsUseCase> currentSearchFacetsUseCaseProvider;

  private final Provider<CurrentSearchUseCase> currentSearchUseCaseProvider;

  private final Provider<SearchRepository> searchRepositoryProvider;

  public CurrentQuickFacetsUseCase_Factory(
      Provider<CurrentSearchFacetsUseCase> currentSearchFacetsUseCaseProvider,
      Provider<CurrentSearchUseCase> currentSearchUseCaseProvider,
      Provider<SearchRepository> searchRepositoryProvider) {
    this.currentSearchFacetsUseCaseProvider = currentSearchFacetsUseCaseProvider;
    this.currentSearchUseCaseProvider = currentSearchUseCaseProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  @Override
  public CurrentQuickFacetsUseCase get() {
    // Java evaluates the arguments left to right, so the facets provider is asked first, then the
    // search provider, then the repository provider.
    return newInstance(currentSearchFacetsUseCaseProvider.get(), currentSearchUseCaseProvider.get(), searchRepositoryProvider.get());
  }

  public static CurrentQuickFacetsUseCase_Factory create(
      Provider<CurrentSearchFacetsUseCase> currentSearchFacetsUseCaseProvider,
      Provider<CurrentSearchUseCase> currentSearchUseCaseProvider,
      Provider<SearchRepository> searchRepositoryProvider) {
    return new CurrentQuickFacetsUseCase_Factory(currentSearchFacetsUseCaseProvider, currentSearchUseCaseProvider, searchRepositoryProvider);
  }

  public static CurrentQuickFacetsUseCase newInstance(CurrentSearchFacetsUseCase csfuc,
      CurrentSearchUseCase csuc, SearchRepository repository) {
    return new CurrentQuickFacetsUseCase(csfuc, csuc, repository);
  }
}
