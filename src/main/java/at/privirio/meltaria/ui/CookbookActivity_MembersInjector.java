/*
 * Populates a CookbookActivity's dataHelper and settings fields. Two providers are held.
 * injectMembers asks each for a value and assigns it through the static setter for that field.
 */
package at.privirio.meltaria.ui;

import at.privirio.meltaria.data.DataHelper;

import dagger.MembersInjector;

import de.meltaria.repository.MeltariaSettings;

import javax.inject.Provider;

public final class CookbookActivity_MembersInjector implements MembersInjector<CookbookActivity> {
  private final Provider<DataHelper> dataHelperProvider;

  private final Provider<MeltariaSettings> settingsProvider;

  public CookbookActivity_MembersInjector(Provider<DataHelper> dataHelperProvider,
      Provider<MeltariaSettings> settingsProvider) {
    this.dataHelperProvider = dataHelperProvider;
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<CookbookActivity> create(Provider<DataHelper> dataHelperProvider,
      Provider<MeltariaSettings> settingsProvider) {
    return new CookbookActivity_MembersInjector(dataHelperProvider, settingsProvider);
  }

  /**
   * DataHelper is fetched and assigned before MeltariaSettings, and both are set once this method
   * returns. Each call draws new values from the providers, so repeated injection may replace
   * earlier instances.
   */
  @Override
  public void injectMembers(CookbookActivity instance) {
    injectDataHelper(instance, dataHelperProvider.get());
    injectSettings(instance, settingsProvider.get());
  }

  public static void injectDataHelper(CookbookActivity instance, DataHelper dataHelper) {
    instance.dataHelper = dataHelper;
  }

  public static void injectSettings(CookbookActivity instance, MeltariaSettings settings) {
    instance.settings = settings;
  }
}
