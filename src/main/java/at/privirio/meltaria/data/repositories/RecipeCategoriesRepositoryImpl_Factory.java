/*
 * Creates RecipeCategoriesRepositoryImpl from an ApiProvider, the MeltaRiaCache and Crashlytics.
 * The three Provider handles are stored unresolved. get queries them in that order and passes the
 * results through newInstance to the constructor, so every get call returns a new repository.
 * create is a static wrapper over the constructor and resolves nothing.
 */
package at.privirio.meltaria.data.repositories;

import at.privirio.meltaria.data.ApiProvider;
import at.privirio.meltaria.data.Crashlytics;

import dagger.internal.Factory;

import de.meltaria.database.MeltaRiaCache;

import javax.inject.Provider;

public final class RecipeCategoriesRepositoryImpl_Factory implements Factory<RecipeCategoriesRepositoryImpl> {
  private final Provider<ApiProvider> apiProvider;

  private final Provider<MeltaRiaCache> cacheProvider;

  private final Provider<Crashlytics> crashlyticsProvider;

  public RecipeCategoriesRepositoryImpl_Factory(Provider<ApiProvider> apiProvider,
      Provider<MeltaRiaCache> cacheProvider, Provider<Crashlytics> crashlyticsProvider) {
    this.apiProvider = apiProvider;
    this.cacheProvider = cacheProvider;
    this.crashlyticsProvider = crashlyticsProvider;
  }

  @Override
  public RecipeCategoriesRepositoryImpl get() {
    return newInstance(apiProvider.get(), cacheProvider.get(), crashlyticsProvider.get());
  }

  public static RecipeCategoriesRepositoryImpl_Factory create(Provider<ApiProvider> apiProvider,
      Provider<MeltaRiaCache> cacheProvider, Provider<Crashlytics> crashlyticsProvider) {
    return new RecipeCategoriesRepositoryImpl_Factory(apiProvider, cacheProvider, crashlyticsProvider);
  }

  /**
   * Can be used without providers; the arguments go to the constructor exactly as given, in the
   * same API, cache, Crashlytics order.
   */
  public static RecipeCategoriesRepositoryImpl newInstance(ApiProvider apiProvider,
      MeltaRiaCache cache, Crashlytics crashlytics) {
    return new RecipeCategoriesRepositoryImpl(apiProvider, cache, crashlytics);
  }
}
