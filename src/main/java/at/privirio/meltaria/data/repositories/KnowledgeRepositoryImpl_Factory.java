/*
 * Builds a KnowledgeRepositoryImpl from the ApiProvider, MeltaRiaCache and Crashlytics, each held
 * as an unresolved Provider. Unlike HomeRepositoryImpl_Factory, it takes no DispatcherProvider.
 * get resolves the three providers and calls the constructor through newInstance. create builds
 * the factory from the same handles.
 */
package at.privirio.meltaria.data.repositories;

import at.privirio.meltaria.data.ApiProvider;
import at.privirio.meltaria.data.Crashlytics;

import dagger.internal.Factory;

import de.meltaria.database.MeltaRiaCache;

import javax.inject.Provider;

public final class KnowledgeRepositoryImpl_Factory implements Factory<KnowledgeRepositoryImpl> {
  private final Provider<ApiProvider> apiProvider;

  private final Provider<MeltaRiaCache> cacheProvider;

  private final Provider<Crashlytics> crashlyticsProvider;

  public KnowledgeRepositoryImpl_Factory(Provider<ApiProvider> apiProvider,
      Provider<MeltaRiaCache> cacheProvider, Provider<Crashlytics> crashlyticsProvider) {
    this.apiProvider = apiProvider;
    this.cacheProvider = cacheProvider;
    this.crashlyticsProvider = crashlyticsProvider;
  }

  @Override
  public KnowledgeRepositoryImpl get() {
    // The providers are resolved in the order API, cache, Crashlytics. If an earlier provider
    // fails, the later ones are skipped, and each successful call returns a new repository.
    return newInstance(apiProvider.get(), cacheProvider.get(), crashlyticsProvider.get());
  }

  public static KnowledgeRepositoryImpl_Factory create(Provider<ApiProvider> apiProvider,
      Provider<MeltaRiaCache> cacheProvider, Provider<Crashlytics> crashlyticsProvider) {
    return new KnowledgeRepositoryImpl_Factory(apiProvider, cacheProvider, crashlyticsProvider);
  }

  public static KnowledgeRepositoryImpl newInstance(ApiProvider apiProvider, MeltaRiaCache cache,
      Crashlytics crashlytics) {
    return new KnowledgeRepositoryImpl(apiProvider, cache, crashlytics);
  }
}
