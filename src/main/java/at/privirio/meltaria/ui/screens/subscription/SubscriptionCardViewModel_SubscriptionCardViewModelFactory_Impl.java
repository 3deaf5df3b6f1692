/*
 * Adapts SubscriptionCardViewModel_Factory to the
 * SubscriptionCardViewModel.SubscriptionCardViewModelFactory interface. Callers pass only a
 * product type, and the stored factory supplies the remaining dependencies.
 */
package at.privirio.meltaria.ui.screens.subscription;

import at.privirio.meltaria.domain.model.subscription.SubscriptionProduct;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SubscriptionCardViewModel_SubscriptionCardViewModelFactory_Impl implements SubscriptionCardViewModel.SubscriptionCardViewModelFactory {
  private final SubscriptionCardViewModel_Factory delegateFactory;

  SubscriptionCardViewModel_SubscriptionCardViewModelFactory_Impl(
      SubscriptionCardViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * Each call makes a new view model, because the delegate's get() always runs the constructor.
   */
  @Override
  public SubscriptionCardViewModel create(SubscriptionProduct.Type productType) {
    return delegateFactory.get(productType);
  }

  /**
   * Both static creators wrap a newly made adapter in an InstanceFactory, whose get() returns that
   * same adapter every time. The two differ only in the Provider type they return.
   */
  public static Provider<SubscriptionCardViewModel.SubscriptionCardViewModelFactory> create(
      SubscriptionCardViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SubscriptionCardViewModel_SubscriptionCardViewModelFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<SubscriptionCardViewModel.SubscriptionCardViewModelFactory> createFactoryProvider(
      SubscriptionCardViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SubscriptionCardViewModel_SubscriptionCardViewModelFactory_Impl(delegateFactory));
  }
}
