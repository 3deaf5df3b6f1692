/*
 * Supplies RecipeRatingRepositoryImpl instances to Dagger, with the same five dependencies in the
 * same order as the notes factory: user repository, API, MeltaRiaCache, dispatchers and crash
 * reporting. The providers are kept unresolved until get(). get() fetches one value from each and
 * forwards them through newInstance to the constructor.
 */
package at.privirio.meltaria.data.repositories;

import at.privirio.meltaria.data.ApiProvider;
import at.privirio.meltaria.data.Crashlytics;
import at.privirio.meltaria.data.DispatcherProvider;
import at.privirio.meltaria.domain.repository.UserRepository;

import dagger.internal.Factory;

import de.meltaria.database.MeltaRiaCache;

import javax.inject.Provider;

public final class RecipeRatingRepositoryImpl_Factory implements Factory<RecipeRatingRepositoryImpl> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ApiProvider> apiProvider;

  /**
   * Provides the MeltaRiaCache handed to each rating repository. Sharing across instances follows
   * whatever this provider returns, not anything in this factory.
   */
  private final Provider<MeltaRiaCache> cacheProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  private final Provider<Crashlytics> crashlyticsProvider;

  public RecipeRatingRepositoryImpl_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<ApiProvider> apiProvider, Provider<MeltaRiaCache> cacheProvider,
      Provider<DispatcherProvider> dispatchersProvider, Provider<Crashlytics> crashlyticsProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.apiProvider = apiProvider;
    this.cacheProvider = cacheProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.crashlyticsProvider = crashlyticsProvider;
  }

  @Override
  public RecipeRatingRepositoryImpl get() {
    // Builds a separate RecipeRatingRepositoryImpl on each call. Dependencies are fetched in
    // parameter order, so an exception from an early provider means later ones are never asked.
    return newInstance(userRepositoryProvider.get(), apiProvider.get(), cacheProvider.get(), dispatchersProvider.get(), crashlyticsProvider.get());
  }

  public static RecipeRatingRepositoryImpl_Factory create(
      Provider<UserRepository> userRepositoryProvider, Provider<ApiProvider> apiProvider,
      Provider<MeltaRiaCache> cacheProvider, Provider<DispatcherProvider> dispatchersProvider,
      Provider<Crashlytics> crashlyticsProvider) {
    // Static entry point used instead of the constructor. It wraps the five providers without
    // calling any of them.
    return new RecipeRatingRepositoryImpl_Factory(userRepositoryProvider, apiProvider, cacheProvider, dispatchersProvider, crashlyticsProvider);
  }

  /**
   * Proxies {@link RecipeRatingRepositoryImpl#RecipeRatingRepositoryImpl(UserRepository, ApiProvider, MeltaRiaCache, DispatcherProvider, Crashlytics)}.
   */
  public static RecipeRatingRepositoryImpl newInstance(UserRepository userRepository,
      ApiProvider apiProvider, MeltaRiaCache cache, DispatcherProvider dispatchersProvider,
      Crashlytics crashlytics) {
    // A plain constructor call with no checks of its own, so ready-made dependencies, including
    // nulls, pass straight through without any Provider.
    return new RecipeRatingRepositoryImpl(userRepository, apiProvider, cache, dispatchersProvider, crashlytics);
  }
}
