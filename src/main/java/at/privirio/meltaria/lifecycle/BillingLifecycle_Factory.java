/*
 * Builds BillingLifecycle objects. get() resolves a PlaySubscriptionManager, a
 * GetCurrentUserUseCase and an ApiProvider from the stored providers, then passes them to
 * newInstance, which calls the BillingLifecycle constructor. The static create and newInstance let
 * callers obtain a factory, or build an instance directly from values they already hold, without
 * going through a Provider.
 */
package at.privirio.meltaria.lifecycle;

import at.privirio.meltaria.data.ApiProvider;
import at.privirio.meltaria.data.billing.PlaySubscriptionManager;
import at.privirio.meltaria.domain.usecase.auth.GetCurrentUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillingLifecycle_Factory implements Factory<BillingLifecycle> {
  private final Provider<PlaySubscriptionManager> subscriptionManagerProvider;

  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  private final Provider<ApiProvider> apiProvider;

  public BillingLifecycle_Factory(
      Provider<PlaySubscriptionManager> subscriptionManagerProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<ApiProvider> apiProvider) {
    this.subscriptionManagerProvider = subscriptionManagerProvider;
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public BillingLifecycle get() {
    // Arguments are resolved left to right, so if one provider throws, the later ones are not
    // called and no BillingLifecycle is made; each successful call builds a new object.
    return newInstance(subscriptionManagerProvider.get(), getCurrentUserUseCaseProvider.get(), apiProvider.get());
  }

  public static BillingLifecycle_Factory create(
      Provider<PlaySubscriptionManager> subscriptionManagerProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<ApiProvider> apiProvider) {
    return new BillingLifecycle_Factory(subscriptionManagerProvider, getCurrentUserUseCaseProvider, apiProvider);
  }

  public static BillingLifecycle newInstance(PlaySubscriptionManager subscriptionManager,
      GetCurrentUserUseCase gcuuc, ApiProvider apiProvider) {
    return new BillingLifecycle(subscriptionManager, gcuuc, apiProvider);
  }
}
