/*
 * Builds CurrentSearchUseCase objects for Dagger from a SearchRepository and a
 * CurrentSearchFacetsUseCase, each fetched from its own provider whenever get() runs. The factory
 * keeps the two providers and passes their results, repository first, to newInstance and then to
 * the constructor.
 */
package at.privirio.meltaria.domain.usecase.search;

import at.privirio.meltaria.domain.repository.SearchRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CurrentSearchUseCase_Factory implements Factory<CurrentSearchUseCase> {
  private final Provider<SearchRepository> repoProvider;

  private final Provider<CurrentSearchFacetsUseCase> currentSearchFacetsUseCaseProvider;

  public CurrentSearchUseCase_Factory(Provider<SearchRepository> repoProvider,
      Provider<CurrentSearchFacetsUseCase> currentSearchFacetsUseCaseProvider) {
    this.repoProvider = repoProvider;
    this.currentSearchFacetsUseCaseProvider = currentSearchFacetsUseCaseProvider;
  }

  @Override
  public CurrentSearchUseCase get() {
    return newInstance(repoProvider.get(), currentSearchFacetsUseCaseProvider.get());
  }

  public static CurrentSearchUseCase_Factory create(Provider<SearchRepository> repoProvider,
      Provider<CurrentSearchFacetsUseCase> currentSearchFacetsUseCaseProvider) {
    return new CurrentSearchUseCase_Factory(repoProvider, currentSearchFacetsUseCaseProvider);
  }

  /**
   * The argument order must match the constructor, repository first and then the facets use case,
   * and get() fills them in that order.
   */
  public static CurrentSearchUseCase newInstance(SearchRepository repository, CurrentSearchFacetsUseCase csfuc) {
    return new CurrentSearchUseCase(repository, csfuc);
  }
}
