/*
 * Builds RecipeCollectionsRepositoryImpl with the same three dependencies as the categories
 * factory: ApiProvider, MeltaRiaCache and Crashlytics. The constructor and create store the
 * providers without calling them. get resolves all three, API first, and passes them to
 * newInstance.
 */
package at.privirio.meltaria.data.repositories;

import at.privirio.meltaria.data.ApiProvider;
import at.privirio.meltaria.data.Crashlytics;

import dagger.internal.Factory;

import de.meltaria.database.MeltaRiaCache;

import javax.inject.Provider;

public final class RecipeCollectionsRepositoryImpl_Factory implements Factory<RecipeCollectionsRepositoryImpl> {
  private final Provider<ApiProvider> apiProvider;

  private final Provider<MeltaRiaCache> cacheProvider;

  private final Provider<Crashlytics> crashlyticsProvider;

  public RecipeCollectionsRepositoryImpl_Factory(Provider<ApiProvider> apiProvider,
      Provider<MeltaRiaCache> cacheProvider, Provider<Crashlytics> crashlyticsProvider) {
    this.apiProvider = apiProvider;
    this.cacheProvider = cacheProvider;
    this.crashlyticsProvider = crashlyticsProvider;
  }

  @Override
  public RecipeCollectionsRepositoryImpl get() {
    // Runs once for each repository requested. If the cache provider throws, the API value already
    // obtained is discarded and Crashlytics is never resolved.
    return newInstance(apiProvider.get(), cacheProvider.get(), crashlyticsProvider.get());
  }

  public static RecipeCollectionsRepositoryImpl_Factory create(
      Provider<ApiProvider> apiProvider, Provider<MeltaRiaCache> cacheProvider,
      Provider<Crashlytics> crashlyticsProvider) {
    return new RecipeCollectionsRepositoryImpl_Factory(apiProvider, cacheProvider, crashlyticsProvider);
  }

  /**
   * Calls the constructor directly with the given objects, in API, cache, Crashlytics order.
   */
  public static RecipeCollectionsRepositoryImpl newInstance(ApiProvider apiProvider,
      MeltaRiaCache cache, Crashlytics crashlytics) {
    return new RecipeCollectionsRepositoryImpl(apiProvider, cache, crashlytics);
  }
}
