/*
 * Supplies SearchRepositoryImpl instances to Dagger from five providers, adding SettingsRepository
 * to the dispatcher, API, cache and crash-reporting set used by the recipe factory. Construction
 * is deferred: the constructor and create() only keep the providers. get() resolves each provider
 * once per call and hands the results to newInstance, in constructor order.
 */
package at.privirio.meltaria.data.repositories;

import at.privirio.meltaria.data.ApiProvider;
import at.privirio.meltaria.data.Crashlytics;
import at.privirio.meltaria.data.DispatcherProvider;
import at.privirio.meltaria.domain.repository.SettingsRepository;

import dagger.internal.Factory;

import de.meltaria.database.MeltaRiaCache;

import javax.inject.Provider;

public final class SearchRepositoryImpl_Factory implements Factory<SearchRepositoryImpl> {
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<ApiProvider> apiProvider;

  private final Provider<MeltaRiaCache> cacheProvider;

  /**
   * The dependency unique to search. A new SettingsRepository is requested from this provider
   * every time get() builds a search repository; whether it is the same object each time depends
   * on the provider.
   */
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<Crashlytics> crashlyticsProvider;

  public SearchRepositoryImpl_Factory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<ApiProvider> apiProvider, Provider<MeltaRiaCache> cacheProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<Crashlytics> crashlyticsProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.apiProvider = apiProvider;
    this.cacheProvider = cacheProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.crashlyticsProvider = crashlyticsProvider;
  }

  @Override
  public SearchRepositoryImpl get() {
    // Produces a new SearchRepositoryImpl per call. The fourth argument is the settings
    // repository, matching the constructor's fourth parameter.
    return newInstance(dispatcherProvider.get(), apiProvider.get(), cacheProvider.get(), settingsRepositoryProvider.get(), crashlyticsProvider.get());
  }

  public static SearchRepositoryImpl_Factory create(
      Provider<DispatcherProvider> dispatcherProvider, Provider<ApiProvider> apiProvider,
      Provider<MeltaRiaCache> cacheProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<Crashlytics> crashlyticsProvider) {
    // Wraps the five providers without calling them. A null provider is only noticed when get()
    // dereferences it.
    return new SearchRepositoryImpl_Factory(dispatcherProvider, apiProvider, cacheProvider, settingsRepositoryProvider, crashlyticsProvider);
  }

  /**
   * Proxies {@link SearchRepositoryImpl#SearchRepositoryImpl(DispatcherProvider, ApiProvider, MeltaRiaCache, SettingsRepository, Crashlytics)}.
   */
  public static SearchRepositoryImpl newInstance(DispatcherProvider dispatcherProvider,
      ApiProvider apiProvider, MeltaRiaCache cache, SettingsRepository settingsRepository,
      Crashlytics crashlytics) {
    return new SearchRepositoryImpl(dispatcherProvider, apiProvider, cache, settingsRepository, crashlytics);
  }
}
