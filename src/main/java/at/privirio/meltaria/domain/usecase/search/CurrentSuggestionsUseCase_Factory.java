/*
 * Supplies CurrentSuggestionsUseCase objects to Dagger by resolving a SearchRepository from the
 * held provider and constructing the use case with it.
 */
package at.privirio.meltaria.domain.usecase.search;

import at.privirio.meltaria.domain.repository.SearchRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CurrentSuggestionsUseCase_Factory implements Factory<CurrentSuggestionsUseCase> {
  private final Provider<SearchRepository> repoProvider;

  public CurrentSuggestionsUseCase_Factory(Provider<SearchRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public CurrentSuggestionsUseCase get() {
    return newInstance(repoProvider.get());
  }

  public static CurrentSuggestionsUseCase_Factory create(
      Provider<SearchRepository> repoProvider) {
    return new CurrentSuggestionsUseCase_Factory(repoProvider);
  }

  /**
   * Constructs the use case directly from a given repository without consulting any provider;
   * get() delegates here after resolving one.
   */
  public static CurrentSuggestionsUseCase newInstance(SearchRepository repository) {
    return new CurrentSuggestionsUseCase(repository);
  }
}
