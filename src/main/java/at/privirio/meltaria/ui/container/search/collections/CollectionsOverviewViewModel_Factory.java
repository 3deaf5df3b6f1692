/*
 * Builds CollectionsOverviewViewModel for Dagger from one AllCollectionsUseCase provider. get()
 * resolves the provider and passes the result to newInstance, and create() wraps the constructor
 * for callers holding only the provider.
 */
package at.privirio.meltaria.ui.container.search.collections;

import at.privirio.meltaria.domain.usecase.search.AllCollectionsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectionsOverviewViewModel_Factory implements Factory<CollectionsOverviewViewModel> {
  /**
   * The field is named after recipe collections but is typed as AllCollectionsUseCase. The type,
   * not the name, decides what Dagger injects here, and the value is read again on every get().
   */
  private final Provider<AllCollectionsUseCase> currentRecipeCollectionsUseCaseProvider;

  public CollectionsOverviewViewModel_Factory(
      Provider<AllCollectionsUseCase> currentRecipeCollectionsUseCaseProvider) {
    this.currentRecipeCollectionsUseCaseProvider = currentRecipeCollectionsUseCaseProvider;
  }

  @Override
  public CollectionsOverviewViewModel get() {
    return newInstance(currentRecipeCollectionsUseCaseProvider.get());
  }

  public static CollectionsOverviewViewModel_Factory create(
      Provider<AllCollectionsUseCase> currentRecipeCollectionsUseCaseProvider) {
    return new CollectionsOverviewViewModel_Factory(currentRecipeCollectionsUseCaseProvider);
  }

  public static CollectionsOverviewViewModel newInstance(
      AllCollectionsUseCase currentRecipeCollectionsUseCase) {
    return new CollectionsOverviewViewModel(currentRecipeCollectionsUseCase);
  }
}
