/*
 * Builds NavigationViewModel instances from two providers. The providers are passed in once
 * through create or the constructor. Each get then takes a value from both providers and hands
 * them to newInstance, which only calls the view model's constructor. Callers that already hold
 * both use cases can call newInstance directly and skip the providers.
 */
package at.privirio.meltaria.ui.navigation;

import at.privirio.meltaria.domain.usecase.search.CurrentSearchUseCase;
import at.privirio.meltaria.domain.usecase.search.SearchStartWithSuggestionsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NavigationViewModel_Factory implements Factory<NavigationViewModel> {
  private final Provider<SearchStartWithSuggestionsUseCase> searchStartWithSuggestionsUseCaseProvider;

  private final Provider<CurrentSearchUseCase> currentSearchUseCaseProvider;

  public NavigationViewModel_Factory(
      Provider<SearchStartWithSuggestionsUseCase> searchStartWithSuggestionsUseCaseProvider,
      Provider<CurrentSearchUseCase> currentSearchUseCaseProvider) {
    this.searchStartWithSuggestionsUseCaseProvider = searchStartWithSuggestionsUseCaseProvider;
    this.currentSearchUseCaseProvider = currentSearchUseCaseProvider;
  }

  @Override
  public NavigationViewModel get() {
    // Both providers are asked again on every call. Whether two view models share the same use
    // case objects therefore depends on how those providers are scoped. The values are passed in
    // the constructor's argument order.
    return newInstance(searchStartWithSuggestionsUseCaseProvider.get(), currentSearchUseCaseProvider.get());
  }

  public static NavigationViewModel_Factory create(
      Provider<SearchStartWithSuggestionsUseCase> searchStartWithSuggestionsUseCaseProvider,
      Provider<CurrentSearchUseCase> currentSearchUseCaseProvider) {
    return new NavigationViewModel_Factory(searchStartWithSuggestionsUseCaseProvider, currentSearchUseCaseProvider);
  }

  public static NavigationViewModel newInstance(
      SearchStartWithSuggestionsUseCase searchStartWithSuggestionsUseCase,
      CurrentSearchUseCase currentSearchUseCase) {
    return new NavigationViewModel(searchStartWithSuggestionsUseCase, currentSearchUseCase);
  }
}
