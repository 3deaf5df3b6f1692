/*
 * Creates CurrentCollectionUseCase objects for Dagger, each wired to the
 * RecipeCollectionsRepository that the stored provider yields at the moment get() runs.
 */
package at.privirio.meltaria.domain.usecase.search;

import at.privirio.meltaria.domain.repository.RecipeCollectionsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CurrentCollectionUseCase_Factory implements Factory<CurrentCollectionUseCase> {
  private final Provider<RecipeCollectionsRepository> repoProvider;

  public CurrentCollectionUseCase_Factory(
      Provider<RecipeCollectionsRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public CurrentCollectionUseCase get() {
    return newInstance(repoProvider.get());
  }

  public static CurrentCollectionUseCase_Factory create(
      Provider<RecipeCollectionsRepository> repoProvider) {
    return new CurrentCollectionUseCase_Factory(repoProvider);
  }

  /**
   * This static path skips the provider, so a caller that already holds a repository can build the
   * use case directly; get() also routes through it after resolving the repository.
   */
  public static CurrentCollectionUseCase newInstance(RecipeCollectionsRepository repository) {
    return new CurrentCollectionUseCase(repository);
  }
}
