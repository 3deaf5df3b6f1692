/*
 * Supplies WeekPlannerRepositoryImpl instances to Dagger from five providers: user repository,
 * dispatchers, API, MeltaRiaCache and crash reporting. These are the same types as the notes
 * factory but in a different order, with dispatchers second. get() resolves each once per call and
 * passes the values in that order to newInstance.
 */
package at.privirio.meltaria.data.repositories;

import at.privirio.meltaria.data.ApiProvider;
import at.privirio.meltaria.data.Crashlytics;
import at.privirio.meltaria.data.DispatcherProvider;
import at.privirio.meltaria.domain.repository.UserRepository;

import dagger.internal.Factory;

import de.meltaria.database.MeltaRiaCache;

import javax.inject.Provider;

public final class WeekPlannerRepositoryImpl_Factory implements Factory<WeekPlannerRepositoryImpl> {
  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Placed second here, unlike the notes and rating factories where dispatchers come fourth.
   * Arguments must follow this factory's own constructor order.
   */
  private final Provider<DispatcherProvider> dispatchersProvider;

  private final Provider<ApiProvider> apiProvider;

  private final Provider<MeltaRiaCache> cacheProvider;

  private final Provider<Crashlytics> crashlyticsProvider;

  public WeekPlannerRepositoryImpl_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<DispatcherProvider> dispatchersProvider, Provider<ApiProvider> apiProvider,
      Provider<MeltaRiaCache> cacheProvider, Provider<Crashlytics> crashlyticsProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.apiProvider = apiProvider;
    this.cacheProvider = cacheProvider;
    this.crashlyticsProvider = crashlyticsProvider;
  }

  @Override
  public WeekPlannerRepositoryImpl get() {
    // Each call builds a separate planner repository. Dependencies are fetched in the listed
    // order, so a failing provider prevents later ones from being queried.
    return newInstance(userRepositoryProvider.get(), dispatchersProvider.get(), apiProvider.get(), cacheProvider.get(), crashlyticsProvider.get());
  }

  public static WeekPlannerRepositoryImpl_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<DispatcherProvider> dispatchersProvider, Provider<ApiProvider> apiProvider,
      Provider<MeltaRiaCache> cacheProvider, Provider<Crashlytics> crashlyticsProvider) {
    // Wraps the providers only, so no dependency exists until get() is called.
    return new WeekPlannerRepositoryImpl_Factory(userRepositoryProvider, dispatchersProvider, apiProvider, cacheProvider, crashlyticsProvider);
  }

  /**
   * Proxies {@link WeekPlannerRepositoryImpl#WeekPlannerRepositoryImpl(UserRepository, DispatcherProvider, ApiProvider, MeltaRiaCache, Crashlytics)}.
   */
  public static WeekPlannerRepositoryImpl newInstance(UserRepository userRepository,
      DispatcherProvider dispatchersProvider, ApiProvider apiProvider, MeltaRiaCache cache,
      Crashlytics crashlytics) {
    return new WeekPlannerRepositoryImpl(userRepository, dispatchersProvider, apiProvider, cache, crashlytics);
  }
}
