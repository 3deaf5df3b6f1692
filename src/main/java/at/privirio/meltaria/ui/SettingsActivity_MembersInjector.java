/*
 * Sets the api field of a SettingsActivity from a stored MeltariaApi provider, acting as a Dagger
 * MembersInjector.
 */
package at.privirio.meltaria.ui;

import dagger.MembersInjector;

import de.meltaria.api.MeltariaApi;

import javax.inject.Provider;

public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<MeltariaApi> apiProvider;

  public SettingsActivity_MembersInjector(Provider<MeltariaApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<SettingsActivity> create(Provider<MeltariaApi> apiProvider) {
    return new SettingsActivity_MembersInjector(apiProvider);
  }

  /**
   * Asks the provider for an api on every call and assigns it through the static injectApi, which
   * writes the field directly.
   */
  @Override
  public void injectMembers(SettingsActivity instance) {
    injectApi(instance, apiProvider.get());
  }

  public static void injectApi(SettingsActivity instance, MeltariaApi api) {
    instance.api = api;
  }
}
