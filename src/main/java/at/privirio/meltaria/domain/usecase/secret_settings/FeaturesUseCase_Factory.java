/*
 * Produces FeaturesUseCase objects for Dagger, each given the SecretSettingsStore that the held
 * provider returns when get() is called.
 */
package at.privirio.meltaria.domain.usecase.secret_settings;

import at.privirio.meltaria.data.SecretSettingsStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeaturesUseCase_Factory implements Factory<FeaturesUseCase> {
  private final Provider<SecretSettingsStore> storeProvider;

  public FeaturesUseCase_Factory(Provider<SecretSettingsStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public FeaturesUseCase get() {
    // Nothing is cached here: two calls yield two use case objects, which may wrap the same store.
    return newInstance(storeProvider.get());
  }

  public static FeaturesUseCase_Factory create(Provider<SecretSettingsStore> storeProvider) {
    return new FeaturesUseCase_Factory(storeProvider);
  }

  public static FeaturesUseCase newInstance(SecretSettingsStore store) {
    return new FeaturesUseCase(store);
  }
}
