/*
 * Creates HomeRepositoryImpl from four injected collaborators: a DispatcherProvider, the
 * ApiProvider, the MeltaRiaCache and Crashlytics. The factory keeps only the Provider handles. get
 * resolves them in that order and passes the values through newInstance to the constructor. create
 * builds the same factory from the same four handles without resolving any of them.
 */
package at.privirio.meltaria.data.repositories;

import at.privirio.meltaria.data.ApiProvider;
import at.privirio.meltaria.data.Crashlytics;
import at.privirio.meltaria.data.DispatcherProvider;

import dagger.internal.Factory;

import de.meltaria.database.MeltaRiaCache;

import javax.inject.Provider;

public final class HomeRepositoryImpl_Factory implements Factory<HomeRepositoryImpl> {
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<ApiProvider> apiProvider;

  private final Provider<MeltaRiaCache> cacheProvider;

  private final Provider<Crashlytics> crashlyticsProvider;

  public HomeRepositoryImpl_Factory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<ApiProvider> apiProvider, Provider<MeltaRiaCache> cacheProvider,
      Provider<Crashlytics> crashlyticsProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.apiProvider = apiProvider;
    this.cacheProvider = cacheProvider;
    this.crashlyticsProvider = crashlyticsProvider;
  }

  @Override
  public HomeRepositoryImpl get() {
    // The arguments are resolved left to right: dispatcher, API, cache, then Crashlytics. If one
    // provider throws, the later ones are not called and no repository is built.
    return newInstance(dispatcherProvider.get(), apiProvider.get(), cacheProvider.get(), crashlyticsProvider.get());
  }

  public static HomeRepositoryImpl_Factory create(Provider<DispatcherProvider> dispatcherProvider,
      Provider<ApiProvider> apiProvider, Provider<MeltaRiaCache> cacheProvider,
      Provider<Crashlytics> crashlyticsProvider) {
    return new HomeRepositoryImpl_Factory(dispatcherProvider, apiProvider, cacheProvider, crashlyticsProvider);
  }

  public static HomeRepositoryImpl newInstance(DispatcherProvider dispatcherProvider,
      ApiProvider apiProvider, MeltaRiaCache cache, Crashlytics crashlytics) {
    return new HomeRepositoryImpl(dispatcherProvider, apiProvider, cache, crashlytics);
  }
}
