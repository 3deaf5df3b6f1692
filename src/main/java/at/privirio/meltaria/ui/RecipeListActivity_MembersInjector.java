/*
 * Supplies RecipeListActivity with its settings field through a Dagger MembersInjector holding a
 * MeltariaSettings provider.
 */
package at.privirio.meltaria.ui;

import dagger.MembersInjector;

import de.meltaria.repository.MeltariaSettings;

import javax.inject.Provider;

public final class RecipeListActivity_MembersInjector implements MembersInjector<RecipeListActivity> {
  private final Provider<MeltariaSettings> settingsProvider;

  public RecipeListActivity_MembersInjector(Provider<MeltariaSettings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<RecipeListActivity> create(
      Provider<MeltariaSettings> settingsProvider) {
    return new RecipeListActivity_MembersInjector(settingsProvider);
  }

  /**
   * Pulls a settings value from the provider on each call and assigns it via injectSettings. The
   * field is written directly, so it cannot be private.
   */
  @Override
  public void injectMembers(RecipeListActivity instance) {
    injectSettings(instance, settingsProvider.get());
  }

  public static void injectSettings(RecipeListActivity instance, MeltariaSettings settings) {
    instance.settings = settings;
  }
}
