/*
 * Turns a MeltaRiaUserStore provider into NotificationsRepositoryImpl instances. The store is the
 * only dependency: get resolves it and passes it to the constructor through newInstance. Each call
 * produces a new repository, and the provider decides whether they share one store.
 */
package at.privirio.meltaria.data.repositories;

import at.privirio.meltaria.data.MeltaRiaUserStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationsRepositoryImpl_Factory implements Factory<NotificationsRepositoryImpl> {
  private final Provider<MeltaRiaUserStore> userStoreProvider;

  public NotificationsRepositoryImpl_Factory(Provider<MeltaRiaUserStore> userStoreProvider) {
    this.userStoreProvider = userStoreProvider;
  }

  @Override
  public NotificationsRepositoryImpl get() {
    return newInstance(userStoreProvider.get());
  }

  public static NotificationsRepositoryImpl_Factory create(
      Provider<MeltaRiaUserStore> userStoreProvider) {
    return new NotificationsRepositoryImpl_Factory(userStoreProvider);
  }

  public static NotificationsRepositoryImpl newInstance(MeltaRiaUserStore userStore) {
    return new NotificationsRepositoryImpl(userStore);
  }
}
