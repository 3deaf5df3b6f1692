/*
 * Supplies the list of SubscriptionProduct from PlayStoreModule, which needs no inputs. create()
 * always returns the one factory kept in the holder class.
 */
package at.privirio.meltaria.inject;

import at.privirio.meltaria.domain.model.subscription.SubscriptionProduct;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class PlayStoreModule_ProvideSubscriptionProductsFactory implements Factory<List<SubscriptionProduct>> {
  @Override
  public List<SubscriptionProduct> get() {
    return provideSubscriptionProducts();
  }

  public static PlayStoreModule_ProvideSubscriptionProductsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static List<SubscriptionProduct> provideSubscriptionProducts() {
    // The module is called again on every get(). A null list throws a NullPointerException, while
    // an empty list passes the check unchanged.
    return Preconditions.checkNotNullFromProvides(PlayStoreModule.INSTANCE.provideSubscriptionProducts());
  }

  private static final class InstanceHolder {
    private static final PlayStoreModule_ProvideSubscriptionProductsFactory INSTANCE = new PlayStoreModule_ProvideSubscriptionProductsFactory();
  }
}
