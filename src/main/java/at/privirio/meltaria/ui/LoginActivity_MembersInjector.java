/*
 * Populates a LoginActivity's settings and dataHelper fields from two stored providers.
 * injectMembers takes one value from each provider and routes it through the static setter of the
 * matching field.
 */
package at.privirio.meltaria.ui;

import at.privirio.meltaria.data.DataHelper;

import dagger.MembersInjector;

import de.meltaria.repository.MeltariaSettings;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<MeltariaSettings> settingsProvider;

  private final Provider<DataHelper> dataHelperProvider;

  public LoginActivity_MembersInjector(Provider<MeltariaSettings> settingsProvider,
      Provider<DataHelper> dataHelperProvider) {
    this.settingsProvider = settingsProvider;
    this.dataHelperProvider = dataHelperProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<MeltariaSettings> settingsProvider, Provider<DataHelper> dataHelperProvider) {
    return new LoginActivity_MembersInjector(settingsProvider, dataHelperProvider);
  }

  /**
   * Settings is fetched and assigned before DataHelper. Both providers are queried on every call,
   * so shared or fresh instances follow their scoping, and both fields are filled once this
   * returns.
   */
  @Override
  public void injectMembers(LoginActivity instance) {
    injectSettings(instance, settingsProvider.get());
    injectDataHelper(instance, dataHelperProvider.get());
  }

  public static void injectSettings(LoginActivity instance, MeltariaSettings settings) {
    instance.settings = settings;
  }

  public static void injectDataHelper(LoginActivity instance, DataHelper dataHelper) {
    instance.dataHelper = dataHelper;
  }
}
