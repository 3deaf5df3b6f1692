/*
 * Builds SubscriptionViewModel for dependency injection: five providers are stored at
 * construction, and each get() reads one value from every provider and passes them to
 * newInstance(), which calls the constructor. create() builds the factory from the providers, and
 * newInstance() builds a view model from values supplied directly. Unlike the card view model, no
 * per-call argument is needed, so this class implements Dagger's Factory.
 */
package at.privirio.meltaria.ui.screens.subscription;

import at.privirio.meltaria.data.billing.PlaySubscriptionManager;
import at.privirio.meltaria.domain.model.subscription.SubscriptionProduct;
import at.privirio.meltaria.domain.usecase.GetMeltaRiaUrlsUseCase;
import at.privirio.meltaria.domain.usecase.auth.GetCurrentSubscriptionsUseCase;
import at.privirio.meltaria.domain.usecase.auth.GetCurrentUserUseCase;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class SubscriptionViewModel_Factory implements Factory<SubscriptionViewModel> {
  private final Provider<PlaySubscriptionManager> subscriptionManagerProvider;

  private final Provider<GetCurrentSubscriptionsUseCase> getCurrentSubscriptionsProvider;

  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  /**
   * Supplies the whole product list; this view model receives no single product type.
   */
  private final Provider<List<SubscriptionProduct>> subscriptionProductsProvider;

  private final Provider<GetMeltaRiaUrlsUseCase> getMeltaRiaUrlsUseCaseProvider;

  /**
   * Only stores the providers; none is read until get() runs, so building the factory has no
   * effect on them.
   */
  public SubscriptionViewModel_Factory(
      Provider<PlaySubscriptionManager> subscriptionManagerProvider,
      Provider<GetCurrentSubscriptionsUseCase> getCurrentSubscriptionsProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<List<SubscriptionProduct>> subscriptionProductsProvider,
      Provider<GetMeltaRiaUrlsUseCase> getMeltaRiaUrlsUseCaseProvider) {
    this.subscriptionManagerProvider = subscriptionManagerProvider;
    this.getCurrentSubscriptionsProvider = getCurrentSubscriptionsProvider;
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
    this.subscriptionProductsProvider = subscriptionProductsProvider;
    this.getMeltaRiaUrlsUseCaseProvider = getMeltaRiaUrlsUseCaseProvider;
  }

  /**
   * Reads the providers in constructor parameter order, once each per call. Whether the returned
   * objects are new or shared depends on each provider's binding.
   */
  @Override
  public SubscriptionViewModel get() {
    return newInstance(subscriptionManagerProvider.get(), getCurrentSubscriptionsProvider.get(), getCurrentUserUseCaseProvider.get(), subscriptionProductsProvider.get(), getMeltaRiaUrlsUseCaseProvider.get());
  }

  public static SubscriptionViewModel_Factory create(
      Provider<PlaySubscriptionManager> subscriptionManagerProvider,
      Provider<GetCurrentSubscriptionsUseCase> getCurrentSubscriptionsProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<List<SubscriptionProduct>> subscriptionProductsProvider,
      Provider<GetMeltaRiaUrlsUseCase> getMeltaRiaUrlsUseCaseProvider) {
    return new SubscriptionViewModel_Factory(subscriptionManagerProvider, getCurrentSubscriptionsProvider, getCurrentUserUseCaseProvider, subscriptionProductsProvider, getMeltaRiaUrlsUseCaseProvider);
  }

  /**
   * The parameter order mirrors the SubscriptionViewModel constructor. All five types differ, so a
   * reordering there fails to compile here instead of mixing up values.
   */
  public static SubscriptionViewModel newInstance(PlaySubscriptionManager subscriptionManager,
      GetCurrentSubscriptionsUseCase getCurrentSubscriptionsUseCase,
      GetCurrentUserUseCase getCurrentUserUseCase,
      List<SubscriptionProduct> subscriptionProducts,
      GetMeltaRiaUrlsUseCase getMeltaRiaUrlsUseCase) {
    return new SubscriptionViewModel(subscriptionManager, getCurrentSubscriptionsUseCase, getCurrentUserUseCase, subscriptionProducts, getMeltaRiaUrlsUseCase);
  }
}
