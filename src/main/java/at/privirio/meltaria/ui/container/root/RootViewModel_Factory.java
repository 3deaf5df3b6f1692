/*
 * Builds RootViewModel instances for Dagger from four providers: the home scroll-up use case, the
 * search-move-to-overview use case, the current-user use case and the MeltaRiaUserStore. create
 * stores the providers once. get then reads one value from each provider per call and forwards
 * them to newInstance, which calls the RootViewModel constructor.
 */
package at.privirio.meltaria.ui.container.root;

import at.privirio.meltaria.data.MeltaRiaUserStore;
import at.privirio.meltaria.domain.usecase.HomeScrollUpUseCase;
import at.privirio.meltaria.domain.usecase.SearchMoveToOverviewUseCase;
import at.privirio.meltaria.domain.usecase.auth.GetCurrentUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RootViewModel_Factory implements Factory<RootViewModel> {
  private final Provider<HomeScrollUpUseCase> homeScrollUpProvider;

  // Supplies the SearchMoveToOverviewUseCase, which is passed as the second constructor argument.
  private final Provider<SearchMoveToOverviewUseCase> searchToMainUseCaseProvider;

  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  private final Provider<MeltaRiaUserStore> userStoreProvider;

  public RootViewModel_Factory(Provider<HomeScrollUpUseCase> homeScrollUpProvider,
      Provider<SearchMoveToOverviewUseCase> searchToMainUseCaseProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<MeltaRiaUserStore> userStoreProvider) {
    this.homeScrollUpProvider = homeScrollUpProvider;
    this.searchToMainUseCaseProvider = searchToMainUseCaseProvider;
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
    this.userStoreProvider = userStoreProvider;
  }

  @Override
  public RootViewModel get() {
    // Provider order here must match the newInstance parameter list; each call yields a new
    // RootViewModel.
    return newInstance(homeScrollUpProvider.get(), searchToMainUseCaseProvider.get(), getCurrentUserUseCaseProvider.get(), userStoreProvider.get());
  }

  public static RootViewModel_Factory create(Provider<HomeScrollUpUseCase> homeScrollUpProvider,
      Provider<SearchMoveToOverviewUseCase> searchToMainUseCaseProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<MeltaRiaUserStore> userStoreProvider) {
    return new RootViewModel_Factory(homeScrollUpProvider, searchToMainUseCaseProvider, getCurrentUserUseCaseProvider, userStoreProvider);
  }

  // Takes resolved dependencies and calls the constructor directly, skipping the providers
  // entirely.
  public static RootViewModel newInstance(HomeScrollUpUseCase hsuuc,
      SearchMoveToOverviewUseCase smtouc, GetCurrentUserUseCase gcuuc, MeltaRiaUserStore store) {
    return new RootViewModel(hsuuc, smtouc, gcuuc, store);
  }
}
