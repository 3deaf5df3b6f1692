/*
 * Supplies UserRepositoryImpl instances to Dagger from six providers: the user store, API,
 * MeltaRiaCache, dispatchers, crash reporting and an image manager. Several other factories here
 * take a UserRepository, but this one takes none of the repository types, only lower-level
 * services. get() resolves all six once per call and forwards them through newInstance to the
 * constructor.
 */
package at.privirio.meltaria.data.repositories;

import at.privirio.meltaria.data.ApiProvider;
import at.privirio.meltaria.data.Crashlytics;
import at.privirio.meltaria.data.DispatcherProvider;
import at.privirio.meltaria.data.MeltaRiaUserStore;
import at.privirio.meltaria.data.ImageManager;

import dagger.internal.Factory;

import de.meltaria.database.MeltaRiaCache;

import javax.inject.Provider;

public final class UserRepositoryImpl_Factory implements Factory<UserRepositoryImpl> {
  private final Provider<MeltaRiaUserStore> userStoreProvider;

  private final Provider<ApiProvider> apiProvider;

  private final Provider<MeltaRiaCache> cacheProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  private final Provider<Crashlytics> crashlyticsProvider;

  /**
   * Last constructor argument and unique to this factory. It is also resolved last in get().
   */
  private final Provider<ImageManager> imageManagerProvider;

  public UserRepositoryImpl_Factory(Provider<MeltaRiaUserStore> userStoreProvider,
      Provider<ApiProvider> apiProvider, Provider<MeltaRiaCache> cacheProvider,
      Provider<DispatcherProvider> dispatchersProvider, Provider<Crashlytics> crashlyticsProvider,
      Provider<ImageManager> imageManagerProvider) {
    this.userStoreProvider = userStoreProvider;
    this.apiProvider = apiProvider;
    this.cacheProvider = cacheProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.crashlyticsProvider = crashlyticsProvider;
    this.imageManagerProvider = imageManagerProvider;
  }

  @Override
  public UserRepositoryImpl get() {
    // Six provider lookups, left to right, then a new UserRepositoryImpl. An exception from any
    // provider aborts the whole build.
    return newInstance(userStoreProvider.get(), apiProvider.get(), cacheProvider.get(), dispatchersProvider.get(), crashlyticsProvider.get(), imageManagerProvider.get());
  }

  public static UserRepositoryImpl_Factory create(Provider<MeltaRiaUserStore> userStoreProvider,
      Provider<ApiProvider> apiProvider, Provider<MeltaRiaCache> cacheProvider,
      Provider<DispatcherProvider> dispatchersProvider, Provider<Crashlytics> crashlyticsProvider,
      Provider<ImageManager> imageManagerProvider) {
    // Stores all six providers without resolving any of them.
    return new UserRepositoryImpl_Factory(userStoreProvider, apiProvider, cacheProvider, dispatchersProvider, crashlyticsProvider, imageManagerProvider);
  }

  /**
   * Proxies {@link UserRepositoryImpl#UserRepositoryImpl(MeltaRiaUserStore, ApiProvider, MeltaRiaCache, DispatcherProvider, Crashlytics, ImageManager)}.
   */
  public static UserRepositoryImpl newInstance(MeltaRiaUserStore userStore, ApiProvider apiProvider,
      MeltaRiaCache cache, DispatcherProvider dispatchersProvider, Crashlytics crashlytics,
      ImageManager imageManager) {
    return new UserRepositoryImpl(userStore, apiProvider, cache, dispatchersProvider, crashlytics, imageManager);
  }
}
