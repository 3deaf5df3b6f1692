/*
 * Produces the consent library's SpConfig by handing a ConsentManagerConfig and an AppFlavorApi,
 * each fetched from its own provider, to the ConsentManagementModule singleton. The factory stores
 * only the two providers, and nothing is cached. Each get() resolves both inputs again and asks
 * the module for a new SpConfig.
 */
package at.privirio.meltaria.inject;

import at.privirio.meltaria.domain.model.AppFlavorApi;
import at.privirio.meltaria.domain.model.ConsentManagerConfig;

import com.sourcepoint.cmplibrary.model.exposed.SpConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConsentManagementModule_ProvideSPConfigFactory implements Factory<SpConfig> {
  private final Provider<ConsentManagerConfig> consentManagerConfigProvider;

  private final Provider<AppFlavorApi> flavorProvider;

  public ConsentManagementModule_ProvideSPConfigFactory(
      Provider<ConsentManagerConfig> consentManagerConfigProvider,
      Provider<AppFlavorApi> flavorProvider) {
    this.consentManagerConfigProvider = consentManagerConfigProvider;
    this.flavorProvider = flavorProvider;
  }

  @Override
  public SpConfig get() {
    // Java evaluates arguments left to right, so the config provider is asked before the flavor
    // provider.
    return provideSPConfig(consentManagerConfigProvider.get(), flavorProvider.get());
  }

  public static ConsentManagementModule_ProvideSPConfigFactory create(
      Provider<ConsentManagerConfig> consentManagerConfigProvider,
      Provider<AppFlavorApi> flavorProvider) {
    return new ConsentManagementModule_ProvideSPConfigFactory(consentManagerConfigProvider, flavorProvider);
  }

  public static SpConfig provideSPConfig(ConsentManagerConfig consentManagerConfig,
      AppFlavorApi flavor) {
    // A null SpConfig from the module is turned into a NullPointerException here rather than
    // reaching the consent code.
    return Preconditions.checkNotNullFromProvides(ConsentManagementModule.INSTANCE.provideSPConfig(consentManagerConfig, flavor));
  }
}
