/*
 * Supplies SettingsRepositoryImpl instances to Dagger from the same four providers, in the same
 * order, as the recipe repository factory: dispatchers, API, MeltaRiaCache and crash reporting.
 * The providers stay unresolved until get(). get() reads each once and builds the repository
 * through newInstance.
 */
package at.privirio.meltaria.data.repositories;

import at.privirio.meltaria.data.ApiProvider;
import at.privirio.meltaria.data.Crashlytics;
import at.privirio.meltaria.data.DispatcherProvider;

import dagger.internal.Factory;

import de.meltaria.database.MeltaRiaCache;

import javax.inject.Provider;

public final class SettingsRepositoryImpl_Factory implements Factory<SettingsRepositoryImpl> {
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<ApiProvider> apiProvider;

  private final Provider<MeltaRiaCache> cacheProvider;

  /**
   * Crash-reporting dependency, fetched anew on each get() like the other three providers.
   */
  private final Provider<Crashlytics> crashlyticsProvider;

  public SettingsRepositoryImpl_Factory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<ApiProvider> apiProvider, Provider<MeltaRiaCache> cacheProvider,
      Provider<Crashlytics> crashlyticsProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.apiProvider = apiProvider;
    this.cacheProvider = cacheProvider;
    this.crashlyticsProvider = crashlyticsProvider;
  }

  @Override
  public SettingsRepositoryImpl get() {
    // Returns a new SettingsRepositoryImpl on every call. The search factory requests a
    // SettingsRepository through its own provider, and whether that yields this object depends on
    // how that provider is bound.
    return newInstance(dispatcherProvider.get(), apiProvider.get(), cacheProvider.get(), crashlyticsProvider.get());
  }

  public static SettingsRepositoryImpl_Factory create(
      Provider<DispatcherProvider> dispatcherProvider, Provider<ApiProvider> apiProvider,
      Provider<MeltaRiaCache> cacheProvider, Provider<Crashlytics> crashlyticsProvider) {
    return new SettingsRepositoryImpl_Factory(dispatcherProvider, apiProvider, cacheProvider, crashlyticsProvider);
  }

  /**
   * Proxies {@link SettingsRepositoryImpl#SettingsRepositoryImpl(DispatcherProvider, ApiProvider, MeltaRiaCache, Crashlytics)}.
   */
  public static SettingsRepositoryImpl newInstance(DispatcherProvider dispatcherProvider,
      ApiProvider apiProvider, MeltaRiaCache cache, Crashlytics crashlytics) {
    return new SettingsRepositoryImpl(dispatcherProvider, apiProvider, cache, crashlytics);
  }
}
