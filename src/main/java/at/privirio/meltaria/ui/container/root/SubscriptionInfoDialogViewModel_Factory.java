/*
 * Builds SubscriptionInfoDialogViewModel instances for Dagger from a MeltaRiaUserStore provider
 * and a GetCurrentSubscriptionsUseCase provider. create wraps them once. Each get call resolves
 * both and passes them, store first, to newInstance, which invokes the constructor.
 */
package at.privirio.meltaria.ui.container.root;

import at.privirio.meltaria.data.MeltaRiaUserStore;
import at.privirio.meltaria.domain.usecase.auth.GetCurrentSubscriptionsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SubscriptionInfoDialogViewModel_Factory implements Factory<SubscriptionInfoDialogViewModel> {
  private final Provider<MeltaRiaUserStore> userStoreProvider;

  private final Provider<GetCurrentSubscriptionsUseCase> getCurrentSubscriptionsUseCaseProvider;

  public SubscriptionInfoDialogViewModel_Factory(Provider<MeltaRiaUserStore> userStoreProvider,
      Provider<GetCurrentSubscriptionsUseCase> getCurrentSubscriptionsUseCaseProvider) {
    this.userStoreProvider = userStoreProvider;
    this.getCurrentSubscriptionsUseCaseProvider = getCurrentSubscriptionsUseCaseProvider;
  }

  @Override
  public SubscriptionInfoDialogViewModel get() {
    // Resolves both providers on every call and returns a new view model each time.
    return newInstance(userStoreProvider.get(), getCurrentSubscriptionsUseCaseProvider.get());
  }

  public static SubscriptionInfoDialogViewModel_Factory create(
      Provider<MeltaRiaUserStore> userStoreProvider,
      Provider<GetCurrentSubscriptionsUseCase> getCurrentSubscriptionsUseCaseProvider) {
    return new SubscriptionInfoDialogViewModel_Factory(userStoreProvider, getCurrentSubscriptionsUseCaseProvider);
  }

  // Constructs the view model directly from already-resolved dependencies, bypassing the
  // providers; argument order matches the constructor.
  public static SubscriptionInfoDialogViewModel newInstance(MeltaRiaUserStore store,
      GetCurrentSubscriptionsUseCase gcsuc) {
    return new SubscriptionInfoDialogViewModel(store, gcsuc);
  }
}
