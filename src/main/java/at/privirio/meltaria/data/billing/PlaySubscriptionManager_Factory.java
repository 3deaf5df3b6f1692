/*
 * Turns a BillingClientManager provider into PlaySubscriptionManager instances on demand. get asks
 * the provider for a client on each call and passes it to the constructor, so whether managers
 * share a billing client depends on that provider.
 */
package at.privirio.meltaria.data.billing;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaySubscriptionManager_Factory implements Factory<PlaySubscriptionManager> {
  private final Provider<BillingClientManager> clientProvider;

  public PlaySubscriptionManager_Factory(Provider<BillingClientManager> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public PlaySubscriptionManager get() {
    return newInstance(clientProvider.get());
  }

  public static PlaySubscriptionManager_Factory create(
      Provider<BillingClientManager> clientProvider) {
    return new PlaySubscriptionManager_Factory(clientProvider);
  }

  public static PlaySubscriptionManager newInstance(BillingClientManager client) {
    return new PlaySubscriptionManager(client);
  }
}
