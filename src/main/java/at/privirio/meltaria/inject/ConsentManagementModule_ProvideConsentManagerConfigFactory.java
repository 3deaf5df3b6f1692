/*
 * Supplies ConsentManagerConfig by reading an AppFlavorApi from its provider and passing it to the
 * provideConsentManagerConfig method of the ConsentManagementModule singleton. The constructor and
 * create() only keep the provider, so the flavor is resolved again on every get().
 */
package at.privirio.meltaria.inject;

import at.privirio.meltaria.domain.model.AppFlavorApi;
import at.privirio.meltaria.domain.model.ConsentManagerConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConsentManagementModule_ProvideConsentManagerConfigFactory implements Factory<ConsentManagerConfig> {
  private final Provider<AppFlavorApi> flavorProvider;

  public ConsentManagementModule_ProvideConsentManagerConfigFactory(
      Provider<AppFlavorApi> flavorProvider) {
    this.flavorProvider = flavorProvider;
  }

  @Override
  public ConsentManagerConfig get() {
    return provideConsentManagerConfig(flavorProvider.get());
  }

  public static ConsentManagementModule_ProvideConsentManagerConfigFactory create(
      Provider<AppFlavorApi> flavorProvider) {
    return new ConsentManagementModule_ProvideConsentManagerConfigFactory(flavorProvider);
  }

  public static ConsentManagerConfig provideConsentManagerConfig(AppFlavorApi flavor) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so no
    // caller ever receives a null config.
    return Preconditions.checkNotNullFromProvides(ConsentManagementModule.INSTANCE.provideConsentManagerConfig(flavor));
  }
}
