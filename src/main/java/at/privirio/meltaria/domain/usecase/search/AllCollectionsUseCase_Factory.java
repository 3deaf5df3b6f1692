/*
 * Supplies AllCollectionsUseCase objects to Dagger: get() asks the held provider for a
 * RecipeCollectionsRepository and hands it to newInstance, which calls the constructor.
 */
package at.privirio.meltaria.domain.usecase.search;

import at.privirio.meltaria.domain.repository.RecipeCollectionsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AllCollectionsUseCase_Factory implements Factory<AllCollectionsUseCase> {
  private final Provider<RecipeCollectionsRepository> repositoryProvider;

  public AllCollectionsUseCase_Factory(
      Provider<RecipeCollectionsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AllCollectionsUseCase get() {
    // Each call builds a new use case and nothing is cached here, so whether instances share a
    // repository depends only on what the provider returns.
    return newInstance(repositoryProvider.get());
  }

  public static AllCollectionsUseCase_Factory create(
      Provider<RecipeCollectionsRepository> repositoryProvider) {
    return new AllCollectionsUseCase_Factory(repositoryProvider);
  }

  public static AllCollectionsUseCase newInstance(RecipeCollectionsRepository repository) {
    return new AllCollectionsUseCase(repository);
  }
}
