/*
 * Supplies StagingOverwriteUseCase objects to Dagger, pairing each with the SecretSettingsStore
 * that the stored provider yields at the moment get() runs.
 */
package at.privirio.meltaria.domain.usecase.secret_settings;

import at.privirio.meltaria.data.SecretSettingsStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StagingOverwriteUseCase_Factory implements Factory<StagingOverwriteUseCase> {
  private final Provider<SecretSettingsStore> secretSettingsStoreProvider;

  public StagingOverwriteUseCase_Factory(
      Provider<SecretSettingsStore> secretSettingsStoreProvider) {
    this.secretSettingsStoreProvider = secretSettingsStoreProvider;
  }

  @Override
  public StagingOverwriteUseCase get() {
    return newInstance(secretSettingsStoreProvider.get());
  }

  public static StagingOverwriteUseCase_Factory create(
      Provider<SecretSettingsStore> secretSettingsStoreProvider) {
    return new StagingOverwriteUseCase_Factory(secretSettingsStoreProvider);
  }

  /**
   * This bypasses the provider entirely: whatever store is passed, including one the caller built
   * itself, goes straight into the constructor.
   */
  public static StagingOverwriteUseCase newInstance(SecretSettingsStore store) {
    return new StagingOverwriteUseCase(store);
  }
}
