/*
 * Assembles a BillingClientManager from a Context, a CoroutineScope, a DispatcherProvider and a
 * list of SubscriptionProduct values, each taken from its own injected provider. The constructor
 * and create only capture the four providers. get resolves them in constructor order and passes
 * them to newInstance. PlaySubscriptionManager_Factory takes a BillingClientManager of this type
 * as its dependency.
 */
package at.privirio.meltaria.data.billing;

import android.content.Context;

import at.privirio.meltaria.data.DispatcherProvider;
import at.privirio.meltaria.domain.model.subscription.SubscriptionProduct;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class BillingClientManager_Factory implements Factory<BillingClientManager> {
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Supplies the SubscriptionProduct list, which newInstance passes to the constructor exactly as
   * received, with no check for an empty or null list.
   */
  private final Provider<List<SubscriptionProduct>> productIdsProvider;

  public BillingClientManager_Factory(Provider<Context> contextProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<List<SubscriptionProduct>> productIdsProvider) {
    this.contextProvider = contextProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.productIdsProvider = productIdsProvider;
  }

  @Override
  public BillingClientManager get() {
    // Each call builds a new manager. If the scope provider returns the same CoroutineScope every
    // time, every manager built here runs in that one scope.
    return newInstance(contextProvider.get(), coroutineScopeProvider.get(), dispatcherProvider.get(), productIdsProvider.get());
  }

  public static BillingClientManager_Factory create(Provider<Context> contextProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<List<SubscriptionProduct>> productIdsProvider) {
    return new BillingClientManager_Factory(contextProvider, coroutineScopeProvider, dispatcherProvider, productIdsProvider);
  }

  public static BillingClientManager newInstance(Context context, CoroutineScope coroutineScope,
      DispatcherProvider dispatcherProvider, List<SubscriptionProduct> productIds) {
    return new BillingClientManager(context, coroutineScope, dispatcherProvider, productIds);
  }
}
