/*
 * Creates MySearchViewModel for Dagger from a MyCookbookSearchUseCase provider and a
 * CurrentSettingsUseCase provider. Each get asks both providers once, search use case first, and
 * passes the results to newInstance, which calls the view model constructor. Nothing is cached
 * between calls.
 */
package at.privirio.meltaria.ui.screens.my.cookbook;

import at.privirio.meltaria.domain.usecase.CurrentSettingsUseCase;
import at.privirio.meltaria.domain.usecase.cookbook.MyCookbookSearchUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MySearchViewModel_Factory implements Factory<MySearchViewModel> {
  private final Provider<MyCookbookSearchUseCase> myCookbookSearchUseCaseProvider;

  private final Provider<CurrentSettingsUseCase> currentSettingsUseCaseProvider;

  public MySearchViewModel_Factory(
      Provider<MyCookbookSearchUseCase> myCookbookSearchUseCaseProvider,
      Provider<CurrentSettingsUseCase> currentSettingsUseCaseProvider) {
    this.myCookbookSearchUseCaseProvider = myCookbookSearchUseCaseProvider;
    this.currentSettingsUseCaseProvider = currentSettingsUseCaseProvider;
  }

  @Override
  public MySearchViewModel get() {
    // If the search provider throws, the settings provider is never asked and no view model is
    // returned.
    return newInstance(myCookbookSearchUseCaseProvider.get(), currentSettingsUseCaseProvider.get());
  }

  public static MySearchViewModel_Factory create(
      Provider<MyCookbookSearchUseCase> myCookbookSearchUseCaseProvider,
      Provider<CurrentSettingsUseCase> currentSettingsUseCaseProvider) {
    return new MySearchViewModel_Factory(myCookbookSearchUseCaseProvider, currentSettingsUseCaseProvider);
  }

  /**
   * Callers that already hold both use cases can build the view model directly without providers.
   */
  public static MySearchViewModel newInstance(MyCookbookSearchUseCase myCookbookSearchUseCase,
      CurrentSettingsUseCase currentSettingsUseCase) {
    return new MySearchViewModel(myCookbookSearchUseCase, currentSettingsUseCase);
  }
}
