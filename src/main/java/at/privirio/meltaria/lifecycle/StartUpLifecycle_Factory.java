/*
 * Builds StartUpLifecycle objects from an AppFlavorProvider and an ApiProvider. get() resolves
 * both stored providers and forwards them to newInstance, which calls the StartUpLifecycle
 * constructor.
 */
package at.privirio.meltaria.lifecycle;

import at.privirio.meltaria.data.ApiProvider;
import at.privirio.meltaria.data.AppFlavorProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StartUpLifecycle_Factory implements Factory<StartUpLifecycle> {
  private final Provider<AppFlavorProvider> flavorProvider;

  private final Provider<ApiProvider> apiProvider;

  public StartUpLifecycle_Factory(Provider<AppFlavorProvider> flavorProvider,
      Provider<ApiProvider> apiProvider) {
    this.flavorProvider = flavorProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public StartUpLifecycle get() {
    // The flavor provider is resolved before the API provider, and a new StartUpLifecycle is built
    // on every call, with no caching in this factory.
    return newInstance(flavorProvider.get(), apiProvider.get());
  }

  public static StartUpLifecycle_Factory create(Provider<AppFlavorProvider> flavorProvider,
      Provider<ApiProvider> apiProvider) {
    return new StartUpLifecycle_Factory(flavorProvider, apiProvider);
  }

  public static StartUpLifecycle newInstance(AppFlavorProvider flavorProvider,
      ApiProvider apiProvider) {
    return new StartUpLifecycle(flavorProvider, apiProvider);
  }
}
