/*
 * Fills the repository and settings fields of an existing RecipeViewModel from two providers.
 * injectMembers queries both on each call and assigns the repository before the settings. The
 * static helpers each write one field from a value the caller passes.
 */
package at.privirio.meltaria.viewmodel;

import dagger.MembersInjector;

import de.meltaria.repository.MeltariaRepository;
import de.meltaria.repository.MeltariaSettings;

import javax.inject.Provider;

public final class RecipeViewModel_MembersInjector implements MembersInjector<RecipeViewModel> {
  private final Provider<MeltariaRepository> repoProvider;

  private final Provider<MeltariaSettings> settingsProvider;

  public RecipeViewModel_MembersInjector(Provider<MeltariaRepository> repoProvider,
      Provider<MeltariaSettings> settingsProvider) {
    this.repoProvider = repoProvider;
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<RecipeViewModel> create(Provider<MeltariaRepository> repoProvider,
      Provider<MeltariaSettings> settingsProvider) {
    return new RecipeViewModel_MembersInjector(repoProvider, settingsProvider);
  }

  @Override
  public void injectMembers(RecipeViewModel instance) {
    injectRepo(instance, repoProvider.get());
    // Settings are applied last, so between the two assignments the view model has its new
    // repository but still holds its earlier settings. If the settings provider throws, that state
    // remains.
    injectSettings(instance, settingsProvider.get());
  }

  public static void injectRepo(RecipeViewModel instance, MeltariaRepository repo) {
    instance.repo = repo;
  }

  /**
   * Direct write to a field visible from this package, with no null check.
   */
  public static void injectSettings(RecipeViewModel instance, MeltariaSettings settings) {
    instance.settings = settings;
  }
}
