/*
 * Hands MeltariaSettings from a stored provider to an existing HamburgerMenu each time
 * injectMembers runs.
 */
package at.privirio.meltaria.ui.hamburger;

import dagger.MembersInjector;

import de.meltaria.repository.MeltariaSettings;

import javax.inject.Provider;

public final class HamburgerMenu_MembersInjector implements MembersInjector<HamburgerMenu> {
  private final Provider<MeltariaSettings> settingsProvider;

  public HamburgerMenu_MembersInjector(Provider<MeltariaSettings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<HamburgerMenu> create(
      Provider<MeltariaSettings> settingsProvider) {
    return new HamburgerMenu_MembersInjector(settingsProvider);
  }

  @Override
  public void injectMembers(HamburgerMenu instance) {
    // The provider is queried on every call, not once at construction.
    injectSettings(instance, settingsProvider.get());
  }

  /**
   * Goes through setSettings instead of a field write, so the setter's own logic runs on each
   * injection.
   */
  public static void injectSettings(HamburgerMenu instance, MeltariaSettings settings) {
    instance.setSettings(settings);
  }
}
