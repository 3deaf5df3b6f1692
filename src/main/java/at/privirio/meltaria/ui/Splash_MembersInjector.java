/*
 * Supplies a Splash with its settings field through a Dagger MembersInjector holding a
 * MeltariaSettings provider.
 */
package at.privirio.meltaria.ui;

import dagger.MembersInjector;

import de.meltaria.repository.MeltariaSettings;

import javax.inject.Provider;

public final class Splash_MembersInjector implements MembersInjector<Splash> {
  private final Provider<MeltariaSettings> settingsProvider;

  public Splash_MembersInjector(Provider<MeltariaSettings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<Splash> create(Provider<MeltariaSettings> settingsProvider) {
    return new Splash_MembersInjector(settingsProvider);
  }

  /**
   * Fetches a settings value from the provider each time and assigns it via injectSettings. The
   * field must stay non-private for this write.
   */
  @Override
  public void injectMembers(Splash instance) {
    injectSettings(instance, settingsProvider.get());
  }

  public static void injectSettings(Splash instance, MeltariaSettings settings) {
    instance.settings = settings;
  }
}
