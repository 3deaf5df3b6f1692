/*
 * Builds CategoriesPageViewModel for Dagger from an AllCategoriesUseCase and a
 * CurrentSearchUseCase. Both provider fields are resolved on each get() and passed to newInstance.
 * create() is a static wrapper around the constructor, and newInstance serves callers that already
 * hold both use cases.
 */
package at.privirio.meltaria.ui.container.search.categories;

import at.privirio.meltaria.domain.usecase.search.AllCategoriesUseCase;
import at.privirio.meltaria.domain.usecase.search.CurrentSearchUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoriesPageViewModel_Factory implements Factory<CategoriesPageViewModel> {
  private final Provider<AllCategoriesUseCase> allCategoriesUseCaseProvider;

  private final Provider<CurrentSearchUseCase> currentSearchUseCaseProvider;

  public CategoriesPageViewModel_Factory(
      Provider<AllCategoriesUseCase> allCategoriesUseCaseProvider,
      Provider<CurrentSearchUseCase> currentSearchUseCaseProvider) {
    this.allCategoriesUseCaseProvider = allCategoriesUseCaseProvider;
    this.currentSearchUseCaseProvider = currentSearchUseCaseProvider;
  }

  @Override
  public CategoriesPageViewModel get() {
    // The AllCategoriesUseCase provider is read before the CurrentSearchUseCase provider, which
    // matches the constructor's parameter order. Every call requests values from both providers
    // again, so sharing depends on their scoping.
    return newInstance(allCategoriesUseCaseProvider.get(), currentSearchUseCaseProvider.get());
  }

  public static CategoriesPageViewModel_Factory create(
      Provider<AllCategoriesUseCase> allCategoriesUseCaseProvider,
      Provider<CurrentSearchUseCase> currentSearchUseCaseProvider) {
    return new CategoriesPageViewModel_Factory(allCategoriesUseCaseProvider, currentSearchUseCaseProvider);
  }

  public static CategoriesPageViewModel newInstance(AllCategoriesUseCase allCategoriesUseCase,
      CurrentSearchUseCase currentSearchUseCase) {
    return new CategoriesPageViewModel(allCategoriesUseCase, currentSearchUseCase);
  }
}
