/*
 * Builds RecentRecipesRepositoryImpl from a DispatcherProvider and the MeltaRiaCache, with no
 * ApiProvider or Crashlytics dependency. Both dependencies are held as Provider handles and are
 * resolved only in get.
 */
package at.privirio.meltaria.data.repositories;

import at.privirio.meltaria.data.DispatcherProvider;

import dagger.internal.Factory;

import de.meltaria.database.MeltaRiaCache;

import javax.inject.Provider;

public final class RecentRecipesRepositoryImpl_Factory implements Factory<RecentRecipesRepositoryImpl> {
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<MeltaRiaCache> cacheProvider;

  public RecentRecipesRepositoryImpl_Factory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<MeltaRiaCache> cacheProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public RecentRecipesRepositoryImpl get() {
    // Resolves the dispatcher first, then the cache; each call constructs a new repository through
    // newInstance.
    return newInstance(dispatcherProvider.get(), cacheProvider.get());
  }

  public static RecentRecipesRepositoryImpl_Factory create(
      Provider<DispatcherProvider> dispatcherProvider, Provider<MeltaRiaCache> cacheProvider) {
    return new RecentRecipesRepositoryImpl_Factory(dispatcherProvider, cacheProvider);
  }

  /**
   * Calls the constructor directly for callers that already hold both objects; it adds no checks
   * on the arguments.
   */
  public static RecentRecipesRepositoryImpl newInstance(DispatcherProvider dispatcherProvider,
      MeltaRiaCache cache) {
    return new RecentRecipesRepositoryImpl(dispatcherProvider, cache);
  }
}
