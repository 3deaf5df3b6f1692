/*
 * Builds RecentRecipesViewModel instances for Dagger. The factory holds a provider of
 * GetRecentRecipesUseCase. Each get() asks that provider for a use case and passes it to
 * newInstance, which calls the view model constructor. create() wraps a given provider in a new
 * factory, and newInstance can be called directly when a use case is already at hand.
 */
package at.privirio.meltaria.ui.container.search.parts;

import at.privirio.meltaria.domain.usecase.recipe.GetRecentRecipesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RecentRecipesViewModel_Factory implements Factory<RecentRecipesViewModel> {
  // Stored unresolved, so building the factory creates no use case until get() runs.
  private final Provider<GetRecentRecipesUseCase> getRecentRecipesUseCaseProvider;

  public RecentRecipesViewModel_Factory(
      Provider<GetRecentRecipesUseCase> getRecentRecipesUseCaseProvider) {
    this.getRecentRecipesUseCaseProvider = getRecentRecipesUseCaseProvider;
  }

  @Override
  public RecentRecipesViewModel get() {
    // Every call builds a new view model; whether the use case inside is shared depends on how the
    // provider is scoped.
    return newInstance(getRecentRecipesUseCaseProvider.get());
  }

  public static RecentRecipesViewModel_Factory create(
      Provider<GetRecentRecipesUseCase> getRecentRecipesUseCaseProvider) {
    return new RecentRecipesViewModel_Factory(getRecentRecipesUseCaseProvider);
  }

  public static RecentRecipesViewModel newInstance(GetRecentRecipesUseCase getRecentRecipesUseCase) {
    return new RecentRecipesViewModel(getRecentRecipesUseCase);
  }
}
