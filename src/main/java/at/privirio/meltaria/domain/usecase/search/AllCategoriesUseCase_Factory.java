/*
 * Builds AllCategoriesUseCase objects for Dagger by pulling a RecipeCategoriesRepository from a
 * stored provider and passing it to the use case constructor.
 */
package at.privirio.meltaria.domain.usecase.search;

import at.privirio.meltaria.domain.repository.RecipeCategoriesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AllCategoriesUseCase_Factory implements Factory<AllCategoriesUseCase> {
  /**
   * A repository is requested anew on every get() call. The constructor stores the provider
   * without checking it, so a null provider only fails in get(), with a NullPointerException.
   */
  private final Provider<RecipeCategoriesRepository> repositoryProvider;

  public AllCategoriesUseCase_Factory(Provider<RecipeCategoriesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AllCategoriesUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static AllCategoriesUseCase_Factory create(
      Provider<RecipeCategoriesRepository> repositoryProvider) {
    return new AllCategoriesUseCase_Factory(repositoryProvider);
  }

  public static AllCategoriesUseCase newInstance(RecipeCategoriesRepository repository) {
    return new AllCategoriesUseCase(repository);
  }
}
