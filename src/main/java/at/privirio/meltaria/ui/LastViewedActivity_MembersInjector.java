/*
 * Supplies LastViewedActivity with its settings field through a Dagger MembersInjector holding a
 * MeltariaSettings provider.
 */
package at.privirio.meltaria.ui;

import dagger.MembersInjector;

import de.meltaria.repository.MeltariaSettings;

import javax.inject.Provider;

public final class LastViewedActivity_MembersInjector implements MembersInjector<LastViewedActivity> {
  private final Provider<MeltariaSettings> settingsProvider;

  public LastViewedActivity_MembersInjector(Provider<MeltariaSettings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<LastViewedActivity> create(
      Provider<MeltariaSettings> settingsProvider) {
    return new LastViewedActivity_MembersInjector(settingsProvider);
  }

  /**
   * Pulls a settings value from the provider each time it runs and assigns it via injectSettings.
   * The activity's settings field must be non-private for that direct write.
   */
  @Override
  public void injectMembers(LastViewedActivity instance) {
    injectSettings(instance, settingsProvider.get());
  }

  public static void injectSettings(LastViewedActivity instance, MeltariaSettings settings) {
    instance.settings = settings;
  }
}
