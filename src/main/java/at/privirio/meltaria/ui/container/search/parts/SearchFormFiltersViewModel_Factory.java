/*
 * Builds SearchFormFiltersViewModel instances for Dagger from three providers: the current search,
 * current settings and current search facets use cases. get() asks each provider for its value and
 * passes all three to newInstance, which calls the view model constructor in that same order.
 * create() wraps a given set of providers in a new factory. newInstance can be called directly
 * when the use cases are already at hand.
 */
package at.privirio.meltaria.ui.container.search.parts;

import at.privirio.meltaria.domain.usecase.CurrentSettingsUseCase;
import at.privirio.meltaria.domain.usecase.search.CurrentSearchFacetsUseCase;
import at.privirio.meltaria.domain.usecase.search.CurrentSearchUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchFormFiltersViewModel_Factory implements Factory<SearchFormFiltersViewModel> {
  // The three provider fields are kept unresolved and read only inside get(), so constructing the
  // factory creates no use case.
  private final Provider<CurrentSearchUseCase> currentSearchUseCaseProvider;

  private final Provider<CurrentSettingsUseCase> currentSettingsUseCaseProvider;

  private final Provider<CurrentSearchFacetsUseCase> currentSearchFacetsUseCaseProvider;

  public SearchFormFiltersViewModel_Factory(
      Provider<CurrentSearchUseCase> currentSearchUseCaseProvider,
      Provider<CurrentSettingsUseCase> currentSettingsUseCaseProvider,
      Provider<CurrentSearchFacetsUseCase> currentSearchFacetsUseCaseProvider) {
    this.currentSearchUseCaseProvider = currentSearchUseCaseProvider;
    this.currentSettingsUseCaseProvider = currentSettingsUseCaseProvider;
    this.currentSearchFacetsUseCaseProvider = currentSearchFacetsUseCaseProvider;
  }

  @Override
  public SearchFormFiltersViewModel get() {
    // Java evaluates these get() calls left to right, so the search use case is resolved first,
    // then settings, then facets. Each call yields a new view model.
    return newInstance(currentSearchUseCaseProvider.get(), currentSettingsUseCaseProvider.get(), currentSearchFacetsUseCaseProvider.get());
  }

  public static SearchFormFiltersViewModel_Factory create(
      Provider<CurrentSearchUseCase> currentSearchUseCaseProvider,
      Provider<CurrentSettingsUseCase> currentSettingsUseCaseProvider,
      Provider<CurrentSearchFacetsUseCase> currentSearchFacetsUseCaseProvider) {
    return new SearchFormFiltersViewModel_Factory(currentSearchUseCaseProvider, currentSettingsUseCaseProvider, currentSearchFacetsUseCaseProvider);
  }

  // No injection happens here: the caller supplies each use case, and the three are passed to the
  // constructor unchecked.
  public static SearchFormFiltersViewModel newInstance(CurrentSearchUseCase currentSearchUseCase,
      CurrentSettingsUseCase currentSettingsUseCase, CurrentSearchFacetsUseCase currentSearchFacetsUseCase) {
    return new SearchFormFiltersViewModel(currentSearchUseCase, currentSettingsUseCase, currentSearchFacetsUseCase);
  }
}
