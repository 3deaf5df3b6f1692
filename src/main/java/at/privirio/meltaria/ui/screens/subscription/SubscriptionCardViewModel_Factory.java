/*
 * Builds SubscriptionCardViewModel when one input, the product type, is known only at the call
 * site. The five other dependencies come from providers stored at construction, while
 * get(productType) takes the type as an argument. Unlike the no-argument factories, this class
 * does not implement Dagger's Factory.
 * SubscriptionCardViewModel_SubscriptionCardViewModelFactory_Impl wraps it and forwards its
 * create(productType) calls here.
 */
package at.privirio.meltaria.ui.screens.subscription;

import at.privirio.meltaria.data.AppFlavorProvider;
import at.privirio.meltaria.data.billing.PlaySubscriptionManager;
import at.privirio.meltaria.domain.model.subscription.SubscriptionProduct;
import at.privirio.meltaria.domain.usecase.auth.GetCurrentSubscriptionsUseCase;
import at.privirio.meltaria.domain.usecase.auth.GetCurrentUserUseCase;

import java.util.List;

import javax.inject.Provider;

public final class SubscriptionCardViewModel_Factory {
  private final Provider<PlaySubscriptionManager> subscriptionManagerProvider;

  private final Provider<GetCurrentSubscriptionsUseCase> getCurrentSubscriptionsProvider;

  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  /**
   * This is a list of products from the injection graph, separate from the single productType
   * passed to get(). The view model receives both.
   */
  private final Provider<List<SubscriptionProduct>> subscriptionProductsProvider;

  private final Provider<AppFlavorProvider> appFlavorProvider;

  /**
   * Only stores the providers; nothing is read from them until get() runs.
   */
  public SubscriptionCardViewModel_Factory(
      Provider<PlaySubscriptionManager> subscriptionManagerProvider,
      Provider<GetCurrentSubscriptionsUseCase> getCurrentSubscriptionsProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<List<SubscriptionProduct>> subscriptionProductsProvider,
      Provider<AppFlavorProvider> appFlavorProvider) {
    this.subscriptionManagerProvider = subscriptionManagerProvider;
    this.getCurrentSubscriptionsProvider = getCurrentSubscriptionsProvider;
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
    this.subscriptionProductsProvider = subscriptionProductsProvider;
    this.appFlavorProvider = appFlavorProvider;
  }

  /**
   * productType goes second, between the subscription manager and the use cases, because
   * newInstance() follows the view model constructor's parameter order. Each provider is asked
   * once per call.
   */
  public SubscriptionCardViewModel get(SubscriptionProduct.Type productType) {
    return newInstance(subscriptionManagerProvider.get(), productType, getCurrentSubscriptionsProvider.get(), getCurrentUserUseCaseProvider.get(), subscriptionProductsProvider.get(), appFlavorProvider.get());
  }

  public static SubscriptionCardViewModel_Factory create(
      Provider<PlaySubscriptionManager> subscriptionManagerProvider,
      Provider<GetCurrentSubscriptionsUseCase> getCurrentSubscriptionsProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<List<SubscriptionProduct>> subscriptionProductsProvider,
      Provider<AppFlavorProvider> appFlavorProvider) {
    return new SubscriptionCardViewModel_Factory(subscriptionManagerProvider, getCurrentSubscriptionsProvider, getCurrentUserUseCaseProvider, subscriptionProductsProvider, appFlavorProvider);
  }

  /**
   * Takes every dependency directly, so a view model can be built without any providers.
   */
  public static SubscriptionCardViewModel newInstance(
      PlaySubscriptionManager subscriptionManager, SubscriptionProduct.Type productType,
      GetCurrentSubscriptionsUseCase getCurrentSubscriptionsUseCase,
      GetCurrentUserUseCase getCurrentUserUseCase,
      List<SubscriptionProduct> subscriptionProducts, AppFlavorProvider appFlavorProvider) {
    return new SubscriptionCardViewModel(subscriptionManager, productType, getCurrentSubscriptionsUseCase, getCurrentUserUseCase, subscriptionProducts, appFlavorProvider);
  }
}
