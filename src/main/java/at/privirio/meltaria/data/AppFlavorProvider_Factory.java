/*
 * Supplies an AppFlavorProvider built from three injected values: the SecretSettingsStore, an
 * AppFlavorApi and an AppFlavorVariant. The Provider fields are stored unresolved by the
 * constructor or create. get asks each one for its current value and hands all three to
 * newInstance, which calls the constructor directly.
 */
package at.privirio.meltaria.data;

import at.privirio.meltaria.domain.model.AppFlavorApi;
import at.privirio.meltaria.domain.model.AppFlavorVariant;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppFlavorProvider_Factory implements Factory<AppFlavorProvider> {
  private final Provider<SecretSettingsStore> secretSettingsStoreProvider;

  private final Provider<AppFlavorApi> apiFlavorProvider;

  private final Provider<AppFlavorVariant> variantFlavorProvider;

  public AppFlavorProvider_Factory(Provider<SecretSettingsStore> secretSettingsStoreProvider,
      Provider<AppFlavorApi> apiFlavorProvider,
      Provider<AppFlavorVariant> variantFlavorProvider) {
    this.secretSettingsStoreProvider = secretSettingsStoreProvider;
    this.apiFlavorProvider = apiFlavorProvider;
    this.variantFlavorProvider = variantFlavorProvider;
  }

  @Override
  public AppFlavorProvider get() {
    // Each call resolves all three providers again and builds a new AppFlavorProvider, so whether
    // the store or the flavors are shared depends on what those providers return.
    return newInstance(secretSettingsStoreProvider.get(), apiFlavorProvider.get(), variantFlavorProvider.get());
  }

  public static AppFlavorProvider_Factory create(
      Provider<SecretSettingsStore> secretSettingsStoreProvider,
      Provider<AppFlavorApi> apiFlavorProvider,
      Provider<AppFlavorVariant> variantFlavorProvider) {
    return new AppFlavorProvider_Factory(secretSettingsStoreProvider, apiFlavorProvider, variantFlavorProvider);
  }

  public static AppFlavorProvider newInstance(SecretSettingsStore secretSettingsStore,
      AppFlavorApi apiFlavor, AppFlavorVariant variantFlavor) {
    return new AppFlavorProvider(secretSettingsStore, apiFlavor, variantFlavor);
  }
}
