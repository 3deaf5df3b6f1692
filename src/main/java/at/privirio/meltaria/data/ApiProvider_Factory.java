/*
 * Builds an ApiProvider by taking a SecretSettingsStore and an AppFlavorProvider from the injected
 * providers and passing them to its constructor. create only stores the providers and resolves
 * nothing, and each get call builds a new ApiProvider.
 */
package at.privirio.meltaria.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiProvider_Factory implements Factory<ApiProvider> {
  private final Provider<SecretSettingsStore> secretSettingsStoreProvider;

  private final Provider<AppFlavorProvider> apiFlavorProvider;

  public ApiProvider_Factory(Provider<SecretSettingsStore> secretSettingsStoreProvider,
      Provider<AppFlavorProvider> apiFlavorProvider) {
    this.secretSettingsStoreProvider = secretSettingsStoreProvider;
    this.apiFlavorProvider = apiFlavorProvider;
  }

  @Override
  public ApiProvider get() {
    // Java evaluates the arguments left to right, so the settings store is obtained before the
    // flavor provider.
    return newInstance(secretSettingsStoreProvider.get(), apiFlavorProvider.get());
  }

  public static ApiProvider_Factory create(
      Provider<SecretSettingsStore> secretSettingsStoreProvider,
      Provider<AppFlavorProvider> apiFlavorProvider) {
    return new ApiProvider_Factory(secretSettingsStoreProvider, apiFlavorProvider);
  }

  public static ApiProvider newInstance(SecretSettingsStore secretSettingsStore,
      AppFlavorProvider apiFlavor) {
    return new ApiProvider(secretSettingsStore, apiFlavor);
  }
}
