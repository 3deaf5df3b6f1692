/*
 * Builds SearchFormQuickFilterViewModel instances for Dagger from two providers, one for the quick
 * facets use case and one for a DispatcherProvider. get() resolves both and passes them to
 * newInstance, which calls the view model constructor with the use case first. create() wraps the
 * given providers in a new factory.
 */
package at.privirio.meltaria.ui.container.search.parts;

import at.privirio.meltaria.data.DispatcherProvider;
import at.privirio.meltaria.domain.usecase.search.CurrentQuickFacetsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchFormQuickFilterViewModel_Factory implements Factory<SearchFormQuickFilterViewModel> {
  private final Provider<CurrentQuickFacetsUseCase> currentQuickFacetsUseCaseProvider;

  // This field is named after the injected type rather than given a Provider suffix, so
  // dispatcherProvider.get() returns a DispatcherProvider object.
  private final Provider<DispatcherProvider> dispatcherProvider;

  public SearchFormQuickFilterViewModel_Factory(
      Provider<CurrentQuickFacetsUseCase> currentQuickFacetsUseCaseProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.currentQuickFacetsUseCaseProvider = currentQuickFacetsUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SearchFormQuickFilterViewModel get() {
    // The use case is resolved before the dispatcher, matching the constructor's parameter order.
    // Each call yields a fresh view model.
    return newInstance(currentQuickFacetsUseCaseProvider.get(), dispatcherProvider.get());
  }

  public static SearchFormQuickFilterViewModel_Factory create(
      Provider<CurrentQuickFacetsUseCase> currentQuickFacetsUseCaseProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new SearchFormQuickFilterViewModel_Factory(currentQuickFacetsUseCaseProvider, dispatcherProvider);
  }

  public static SearchFormQuickFilterViewModel newInstance(
      CurrentQuickFacetsUseCase currentQuickFacetsUseCase, DispatcherProvider dispatcherProvider) {
    return new SearchFormQuickFilterViewModel(currentQuickFacetsUseCase, dispatcherProvider);
  }
}
