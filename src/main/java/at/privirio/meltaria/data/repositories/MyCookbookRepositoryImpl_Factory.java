/*
 * Creates MyCookbookRepositoryImpl, the only repository factory here that also depends on a
 * UserRepository. It keeps five Provider handles, for the user repository, ApiProvider,
 * MeltaRiaCache, DispatcherProvider and Crashlytics, and resolves them only when get runs. get
 * hands the five values, in that order, to newInstance, which calls the constructor. Callers that
 * already hold the objects can call newInstance directly and skip the providers.
 */
package at.privirio.meltaria.data.repositories;

import at.privirio.meltaria.data.ApiProvider;
import at.privirio.meltaria.data.Crashlytics;
import at.privirio.meltaria.data.DispatcherProvider;
import at.privirio.meltaria.domain.repository.UserRepository;

import dagger.internal.Factory;

import de.meltaria.database.MeltaRiaCache;

import javax.inject.Provider;

public final class MyCookbookRepositoryImpl_Factory implements Factory<MyCookbookRepositoryImpl> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ApiProvider> apiProvider;

  private final Provider<MeltaRiaCache> cacheProvider;

  /**
   * Supplies the DispatcherProvider, which goes fourth in the constructor's argument list.
   */
  private final Provider<DispatcherProvider> dispatchersProvider;

  private final Provider<Crashlytics> crashlyticsProvider;

  public MyCookbookRepositoryImpl_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<ApiProvider> apiProvider, Provider<MeltaRiaCache> cacheProvider,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<Crashlytics> crashlyticsProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.apiProvider = apiProvider;
    this.cacheProvider = cacheProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.crashlyticsProvider = crashlyticsProvider;
  }

  @Override
  public MyCookbookRepositoryImpl get() {
    // A failing provider stops evaluation before any later argument is resolved, so no repository
    // is built. Each successful call yields a new instance.
    return newInstance(userRepositoryProvider.get(), apiProvider.get(), cacheProvider.get(), dispatchersProvider.get(), crashlyticsProvider.get());
  }

  public static MyCookbookRepositoryImpl_Factory create(
      Provider<UserRepository> userRepositoryProvider, Provider<ApiProvider> apiProvider,
      Provider<MeltaRiaCache> cacheProvider, Provider<DispatcherProvider> dispatchersProvider,
      Provider<Crashlytics> crashlyticsProvider) {
    return new MyCookbookRepositoryImpl_Factory(userRepositoryProvider, apiProvider, cacheProvider, dispatchersProvider, crashlyticsProvider);
  }

  public static MyCookbookRepositoryImpl newInstance(UserRepository userRepository,
      ApiProvider apiProvider, MeltaRiaCache cache, DispatcherProvider dispatchersProvider,
      Crashlytics crashlytics) {
    return new MyCookbookRepositoryImpl(userRepository, apiProvider, cache, dispatchersProvider, crashlytics);
  }
}
