/*
 * Builds SearchFormSortByViewModel instances for Dagger from providers of the current settings and
 * current sort-by use cases. get() resolves both and passes them to newInstance, which calls the
 * view model constructor with settings first and sort-by second. create() wraps the given
 * providers in a new factory.
 */
package at.privirio.meltaria.ui.container.search.parts;

import at.privirio.meltaria.domain.usecase.CurrentSettingsUseCase;
import at.privirio.meltaria.domain.usecase.search.CurrentSortByUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchFormSortByViewModel_Factory implements Factory<SearchFormSortByViewModel> {
  // Both provider fields stay unresolved until get(), so constructing the factory creates neither
  // use case.
  private final Provider<CurrentSettingsUseCase> currentSettingsUseCaseProvider;

  private final Provider<CurrentSortByUseCase> currentSortByUseCaseProvider;

  public SearchFormSortByViewModel_Factory(
      Provider<CurrentSettingsUseCase> currentSettingsUseCaseProvider,
      Provider<CurrentSortByUseCase> currentSortByUseCaseProvider) {
    this.currentSettingsUseCaseProvider = currentSettingsUseCaseProvider;
    this.currentSortByUseCaseProvider = currentSortByUseCaseProvider;
  }

  @Override
  public SearchFormSortByViewModel get() {
    // Settings is resolved before sort-by because Java evaluates arguments left to right. The two
    // use cases have different types, so swapping them would not compile.
    return newInstance(currentSettingsUseCaseProvider.get(), currentSortByUseCaseProvider.get());
  }

  public static SearchFormSortByViewModel_Factory create(
      Provider<CurrentSettingsUseCase> currentSettingsUseCaseProvider,
      Provider<CurrentSortByUseCase> currentSortByUseCaseProvider) {
    return new SearchFormSortByViewModel_Factory(currentSettingsUseCaseProvider, currentSortByUseCaseProvider);
  }

  // Builds the view model from use cases the caller already holds, bypassing the providers.
  public static SearchFormSortByViewModel newInstance(
      CurrentSettingsUseCase currentSettingsUseCase, CurrentSortByUseCase currentSortByUseCase) {
    return new SearchFormSortByViewModel(currentSettingsUseCase, currentSortByUseCase);
  }
}
