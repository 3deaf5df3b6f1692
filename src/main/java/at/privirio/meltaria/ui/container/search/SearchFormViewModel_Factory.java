/*
 * Builds SearchFormViewModel instances for Dagger from six dependencies: GetTopSearchUseCase,
 * CurrentSuggestionsUseCase, CurrentSearchFacetsUseCase, CurrentSearchUseCase,
 * CurrentSettingsUseCase and a SavedStateHandle. The factory keeps one Provider per dependency.
 * Each get() asks every provider for a value and hands the results to newInstance, which calls the
 * ViewModel constructor. The static create method wraps the constructor so a caller can get a
 * factory from a set of providers. newInstance can also be called alone when the dependencies are
 * already resolved.
 */
package at.privirio.meltaria.ui.container.search;

import androidx.lifecycle.SavedStateHandle;

import at.privirio.meltaria.domain.usecase.CurrentSettingsUseCase;
import at.privirio.meltaria.domain.usecase.search.CurrentSearchFacetsUseCase;
import at.privirio.meltaria.domain.usecase.search.CurrentSearchUseCase;
import at.privirio.meltaria.domain.usecase.search.CurrentSuggestionsUseCase;
import at.privirio.meltaria.domain.usecase.search.GetTopSearchUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchFormViewModel_Factory implements Factory<SearchFormViewModel> {
  /**
   * Providers are stored instead of resolved values, so nothing is looked up until get() runs.
   * Each field feeds exactly one constructor argument.
   */
  private final Provider<GetTopSearchUseCase> getTopSearchUseCaseProvider;

  private final Provider<CurrentSuggestionsUseCase> currentSuggestionsUseCaseProvider;

  private final Provider<CurrentSearchFacetsUseCase> currentSearchFacetsUseCaseProvider;

  private final Provider<CurrentSearchUseCase> currentSearchProvider;

  private final Provider<CurrentSettingsUseCase> currentSettingsUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public SearchFormViewModel_Factory(
      Provider<GetTopSearchUseCase> getTopSearchUseCaseProvider,
      Provider<CurrentSuggestionsUseCase> currentSuggestionsUseCaseProvider,
      Provider<CurrentSearchFacetsUseCase> currentSearchFacetsUseCaseProvider,
      Provider<CurrentSearchUseCase> currentSearchProvider,
      Provider<CurrentSettingsUseCase> currentSettingsUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.getTopSearchUseCaseProvider = getTopSearchUseCaseProvider;
    this.currentSuggestionsUseCaseProvider = currentSuggestionsUseCaseProvider;
    this.currentSearchFacetsUseCaseProvider = currentSearchFacetsUseCaseProvider;
    this.currentSearchProvider = currentSearchProvider;
    this.currentSettingsUseCaseProvider = currentSettingsUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public SearchFormViewModel get() {
    // Providers are read left to right in constructor-argument order, so a provider that throws
    // stops the build before any ViewModel exists. Every call asks the providers again, so whether
    // instances are shared between ViewModels depends on the providers themselves.
    return newInstance(getTopSearchUseCaseProvider.get(), currentSuggestionsUseCaseProvider.get(), currentSearchFacetsUseCaseProvider.get(), currentSearchProvider.get(), currentSettingsUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static SearchFormViewModel_Factory create(
      Provider<GetTopSearchUseCase> getTopSearchUseCaseProvider,
      Provider<CurrentSuggestionsUseCase> currentSuggestionsUseCaseProvider,
      Provider<CurrentSearchFacetsUseCase> currentSearchFacetsUseCaseProvider,
      Provider<CurrentSearchUseCase> currentSearchProvider,
      Provider<CurrentSettingsUseCase> currentSettingsUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new SearchFormViewModel_Factory(getTopSearchUseCaseProvider, currentSuggestionsUseCaseProvider, currentSearchFacetsUseCaseProvider, currentSearchProvider, currentSettingsUseCaseProvider, savedStateHandleProvider);
  }

  /**
   * Arguments are passed by position in the order the ViewModel constructor declares them. All six
   * parameter types differ, so reordering them here fails to compile instead of wiring the wrong
   * dependency.
   */
  public static SearchFormViewModel newInstance(GetTopSearchUseCase getTopSearchUseCase,
      CurrentSuggestionsUseCase currentSuggestionsUseCase,
      CurrentSearchFacetsUseCase currentSearchFacetsUseCase,
      CurrentSearchUseCase currentSearchUseCase, CurrentSettingsUseCase currentSettingsUseCase,
      SavedStateHandle savedStateHandle) {
    return new SearchFormViewModel(getTopSearchUseCase, currentSuggestionsUseCase, currentSearchFacetsUseCase, currentSearchUseCase, currentSettingsUseCase, savedStateHandle);
  }
}
