/*
 * Builds PremiumOverwriteUseCase objects from a SecretSettingsStore obtained through the stored
 * provider; get() resolves the store and hands it to newInstance, which invokes the constructor.
 */
package at.privirio.meltaria.domain.usecase.secret_settings;

import at.privirio.meltaria.data.SecretSettingsStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PremiumOverwriteUseCase_Factory implements Factory<PremiumOverwriteUseCase> {
  private final Provider<SecretSettingsStore> secretSettingsStoreProvider;

  public PremiumOverwriteUseCase_Factory(
      Provider<SecretSettingsStore> secretSettingsStoreProvider) {
    // The provider is stored without a null check, so a null provider is only noticed when get()
    // dereferences it and throws NullPointerException.
    this.secretSettingsStoreProvider = secretSettingsStoreProvider;
  }

  @Override
  public PremiumOverwriteUseCase get() {
    return newInstance(secretSettingsStoreProvider.get());
  }

  public static PremiumOverwriteUseCase_Factory create(
      Provider<SecretSettingsStore> secretSettingsStoreProvider) {
    return new PremiumOverwriteUseCase_Factory(secretSettingsStoreProvider);
  }

  public static PremiumOverwriteUseCase newInstance(SecretSettingsStore store) {
    return new PremiumOverwriteUseCase(store);
  }
}
