/*
 * Builds RecipeOfTheDay objects for Dagger from providers of a MeltariaApi, a MeltariaRepository
 * and MeltariaSettings. create wraps the three providers in a factory whose get pulls one value
 * from each and passes them to newInstance. The graph can also call newInstance directly with
 * values it already has.
 */
package at.privirio.meltaria.data;

import dagger.internal.Factory;

import de.meltaria.api.MeltariaApi;
import de.meltaria.repository.MeltariaRepository;
import de.meltaria.repository.MeltariaSettings;

import javax.inject.Provider;

public final class RecipeOfTheDay_Factory implements Factory<RecipeOfTheDay> {
  private final Provider<MeltariaApi> apiProvider;

  private final Provider<MeltariaRepository> repoProvider;

  private final Provider<MeltariaSettings> settingsProvider;

  public RecipeOfTheDay_Factory(Provider<MeltariaApi> apiProvider,
      Provider<MeltariaRepository> repoProvider,
      Provider<MeltariaSettings> settingsProvider) {
    this.apiProvider = apiProvider;
    this.repoProvider = repoProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public RecipeOfTheDay get() {
    // The providers are read in the constructor's parameter order on every call, and a new
    // RecipeOfTheDay is made each time.
    return newInstance(apiProvider.get(), repoProvider.get(), settingsProvider.get());
  }

  public static RecipeOfTheDay_Factory create(Provider<MeltariaApi> apiProvider,
      Provider<MeltariaRepository> repoProvider,
      Provider<MeltariaSettings> settingsProvider) {
    return new RecipeOfTheDay_Factory(apiProvider, repoProvider, settingsProvider);
  }

  public static RecipeOfTheDay newInstance(MeltariaApi api, MeltariaRepository repo,
      MeltariaSettings settings) {
    return new RecipeOfTheDay(api, repo, settings);
  }
}
