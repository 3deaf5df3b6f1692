/*
 * Supplies ConsentManagementActivity with its settings field through a Dagger MembersInjector that
 * stores a MeltariaSettings provider.
 */
package at.privirio.meltaria.ui;

import dagger.MembersInjector;

import de.meltaria.repository.MeltariaSettings;

import javax.inject.Provider;

public final class ConsentManagementActivity_MembersInjector implements MembersInjector<ConsentManagementActivity> {
  private final Provider<MeltariaSettings> settingsProvider;

  public ConsentManagementActivity_MembersInjector(Provider<MeltariaSettings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<ConsentManagementActivity> create(
      Provider<MeltariaSettings> settingsProvider) {
    return new ConsentManagementActivity_MembersInjector(settingsProvider);
  }

  /**
   * Obtains a settings value from the provider on every call and assigns it through
   * injectSettings. No other field of the activity is touched, and the static setter can be used
   * alone.
   */
  @Override
  public void injectMembers(ConsentManagementActivity instance) {
    injectSettings(instance, settingsProvider.get());
  }

  public static void injectSettings(ConsentManagementActivity instance,
      MeltariaSettings settings) {
    instance.settings = settings;
  }
}
