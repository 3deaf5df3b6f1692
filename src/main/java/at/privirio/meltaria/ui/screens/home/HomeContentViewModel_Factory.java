/*
 * Builds HomeContentViewModel objects for Dagger. The constructor or the static create stores
 * three Providers. Each get call asks every provider for a value and passes the three results to
 * newInstance, which calls the view model constructor. The factory caches nothing itself, so
 * whether the use cases are shared between view models depends only on how the providers are
 * scoped.
 */
package at.privirio.meltaria.ui.screens.home;

import at.privirio.meltaria.domain.usecase.GetHomeUiUseCase;
import at.privirio.meltaria.domain.usecase.HomeScrollUpUseCase;
import at.privirio.meltaria.domain.usecase.search.CurrentSearchUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeContentViewModel_Factory implements Factory<HomeContentViewModel> {
  private final Provider<GetHomeUiUseCase> getHomeUiUseCaseProvider;

  private final Provider<CurrentSearchUseCase> currentSearchProvider;

  private final Provider<HomeScrollUpUseCase> homeScrollUpUseCaseProvider;

  public HomeContentViewModel_Factory(Provider<GetHomeUiUseCase> getHomeUiUseCaseProvider,
      Provider<CurrentSearchUseCase> currentSearchProvider,
      Provider<HomeScrollUpUseCase> homeScrollUpUseCaseProvider) {
    this.getHomeUiUseCaseProvider = getHomeUiUseCaseProvider;
    this.currentSearchProvider = currentSearchProvider;
    this.homeScrollUpUseCaseProvider = homeScrollUpUseCaseProvider;
  }

  @Override
  public HomeContentViewModel get() {
    // The providers are asked in constructor-argument order. If one throws, the later providers
    // are never asked and no view model is built.
    return newInstance(getHomeUiUseCaseProvider.get(), currentSearchProvider.get(), homeScrollUpUseCaseProvider.get());
  }

  /**
   * This is equivalent to calling the public constructor. It lets wiring code obtain the factory
   * through a static method.
   */
  public static HomeContentViewModel_Factory create(
      Provider<GetHomeUiUseCase> getHomeUiUseCaseProvider,
      Provider<CurrentSearchUseCase> currentSearchProvider,
      Provider<HomeScrollUpUseCase> homeScrollUpUseCaseProvider) {
    return new HomeContentViewModel_Factory(getHomeUiUseCaseProvider, currentSearchProvider, homeScrollUpUseCaseProvider);
  }

  /**
   * Callers that already hold the three use cases can build the view model without wrapping them
   * in providers.
   */
  public static HomeContentViewModel newInstance(GetHomeUiUseCase getHomeUiUseCase,
      CurrentSearchUseCase currentSearch, HomeScrollUpUseCase homeScrollUpUseCase) {
    return new HomeContentViewModel(getHomeUiUseCase, currentSearch, homeScrollUpUseCase);
  }
}
