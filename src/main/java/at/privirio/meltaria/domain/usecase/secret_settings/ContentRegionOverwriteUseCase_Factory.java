/*
 * Creates ContentRegionOverwriteUseCase objects bound to a SecretSettingsStore, which get()
 * fetches from the stored provider before calling the constructor through newInstance.
 */
package at.privirio.meltaria.domain.usecase.secret_settings;

import at.privirio.meltaria.data.SecretSettingsStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentRegionOverwriteUseCase_Factory implements Factory<ContentRegionOverwriteUseCase> {
  /**
   * The field holds a provider rather than a store, so the store is resolved at each get() call
   * and not when the factory is built.
   */
  private final Provider<SecretSettingsStore> storeProvider;

  public ContentRegionOverwriteUseCase_Factory(Provider<SecretSettingsStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public ContentRegionOverwriteUseCase get() {
    return newInstance(storeProvider.get());
  }

  public static ContentRegionOverwriteUseCase_Factory create(
      Provider<SecretSettingsStore> storeProvider) {
    return new ContentRegionOverwriteUseCase_Factory(storeProvider);
  }

  public static ContentRegionOverwriteUseCase newInstance(SecretSettingsStore store) {
    return new ContentRegionOverwriteUseCase(store);
  }
}
