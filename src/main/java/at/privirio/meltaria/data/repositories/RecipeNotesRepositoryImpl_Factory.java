/*
 * Supplies RecipeNotesRepositoryImpl instances for Dagger from five stored providers: user
 * repository, API, local MeltaRiaCache, dispatchers and crash reporting. Nothing is resolved until
 * get(), which reads each provider once. The values then go through newInstance to the constructor
 * in that same order.
 */
package at.privirio.meltaria.data.repositories;

import at.privirio.meltaria.data.ApiProvider;
import at.privirio.meltaria.data.Crashlytics;
import at.privirio.meltaria.data.DispatcherProvider;
import at.privirio.meltaria.domain.repository.UserRepository;

import dagger.internal.Factory;

import de.meltaria.database.MeltaRiaCache;

import javax.inject.Provider;

public final class RecipeNotesRepositoryImpl_Factory implements Factory<RecipeNotesRepositoryImpl> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ApiProvider> apiProvider;

  /**
   * Source of the local cache. Whether notes repositories share one cache depends on what this
   * provider returns on each get().
   */
  private final Provider<MeltaRiaCache> cacheProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  private final Provider<Crashlytics> crashlyticsProvider;

  public RecipeNotesRepositoryImpl_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<ApiProvider> apiProvider, Provider<MeltaRiaCache> cacheProvider,
      Provider<DispatcherProvider> dispatchersProvider, Provider<Crashlytics> crashlyticsProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.apiProvider = apiProvider;
    this.cacheProvider = cacheProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.crashlyticsProvider = crashlyticsProvider;
  }

  @Override
  public RecipeNotesRepositoryImpl get() {
    // Every call yields a new RecipeNotesRepositoryImpl built from freshly requested dependencies,
    // so two get() calls never return the same repository object. Provider failures propagate
    // straight out of this method.
    return newInstance(userRepositoryProvider.get(), apiProvider.get(), cacheProvider.get(), dispatchersProvider.get(), crashlyticsProvider.get());
  }

  public static RecipeNotesRepositoryImpl_Factory create(
      Provider<UserRepository> userRepositoryProvider, Provider<ApiProvider> apiProvider,
      Provider<MeltaRiaCache> cacheProvider, Provider<DispatcherProvider> dispatchersProvider,
      Provider<Crashlytics> crashlyticsProvider) {
    // Only stores the providers and creates no dependency, so it is cheap to call while the object
    // graph is being wired. Null arguments are accepted here and fail only later in get().
    return new RecipeNotesRepositoryImpl_Factory(userRepositoryProvider, apiProvider, cacheProvider, dispatchersProvider, crashlyticsProvider);
  }

  /**
   * Proxies {@link RecipeNotesRepositoryImpl#RecipeNotesRepositoryImpl(UserRepository, ApiProvider, MeltaRiaCache, DispatcherProvider, Crashlytics)}.
   */
  public static RecipeNotesRepositoryImpl newInstance(UserRepository userRepository,
      ApiProvider apiProvider, MeltaRiaCache cache, DispatcherProvider dispatchersProvider,
      Crashlytics crashlytics) {
    return new RecipeNotesRepositoryImpl(userRepository, apiProvider, cache, dispatchersProvider, crashlytics);
  }
}
