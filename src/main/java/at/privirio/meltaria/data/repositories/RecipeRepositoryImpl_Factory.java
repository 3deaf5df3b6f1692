/*
 * Supplies RecipeRepositoryImpl instances to Dagger from four providers: dispatchers, API,
 * MeltaRiaCache and crash reporting. Unlike the user-scoped factories, it needs no UserRepository.
 * get() resolves each provider once per call and passes the values to newInstance, which invokes
 * the constructor.
 */
package at.privirio.meltaria.data.repositories;

import at.privirio.meltaria.data.ApiProvider;
import at.privirio.meltaria.data.Crashlytics;
import at.privirio.meltaria.data.DispatcherProvider;

import dagger.internal.Factory;

import de.meltaria.database.MeltaRiaCache;

import javax.inject.Provider;

public final class RecipeRepositoryImpl_Factory implements Factory<RecipeRepositoryImpl> {
  /**
   * Singular name, holding the Provider for DispatcherProvider. Here it is the first constructor
   * argument, whereas the comments, notes and rating factories put dispatchers fourth.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<ApiProvider> apiProvider;

  private final Provider<MeltaRiaCache> cacheProvider;

  private final Provider<Crashlytics> crashlyticsProvider;

  public RecipeRepositoryImpl_Factory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<ApiProvider> apiProvider, Provider<MeltaRiaCache> cacheProvider,
      Provider<Crashlytics> crashlyticsProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.apiProvider = apiProvider;
    this.cacheProvider = cacheProvider;
    this.crashlyticsProvider = crashlyticsProvider;
  }

  @Override
  public RecipeRepositoryImpl get() {
    // Each call returns a new RecipeRepositoryImpl. Any provider that throws aborts construction,
    // and providers after it in the argument list are not queried.
    return newInstance(dispatcherProvider.get(), apiProvider.get(), cacheProvider.get(), crashlyticsProvider.get());
  }

  public static RecipeRepositoryImpl_Factory create(
      Provider<DispatcherProvider> dispatcherProvider, Provider<ApiProvider> apiProvider,
      Provider<MeltaRiaCache> cacheProvider, Provider<Crashlytics> crashlyticsProvider) {
    // Stores the providers without resolving them, so the factory can exist before its
    // dependencies are ready.
    return new RecipeRepositoryImpl_Factory(dispatcherProvider, apiProvider, cacheProvider, crashlyticsProvider);
  }

  /**
   * Proxies {@link RecipeRepositoryImpl#RecipeRepositoryImpl(DispatcherProvider, ApiProvider, MeltaRiaCache, Crashlytics)}.
   */
  public static RecipeRepositoryImpl newInstance(DispatcherProvider dispatcherProvider,
      ApiProvider apiProvider, MeltaRiaCache cache, Crashlytics crashlytics) {
    return new RecipeRepositoryImpl(dispatcherProvider, apiProvider, cache, crashlytics);
  }
}
