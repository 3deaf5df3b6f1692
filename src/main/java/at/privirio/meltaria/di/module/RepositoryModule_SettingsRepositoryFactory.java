/*
 * Supplies a SettingsRepository to Dagger by passing the MeltariaRepository from its provider to
 * RepositoryModule's settingsRepository method. That SettingsRepository is the input the settings
 * factory turns into MeltariaSettings.
 */
package at.privirio.meltaria.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.meltaria.repository.MeltariaRepository;
import de.meltaria.repository.parts.SettingsRepository;

import javax.inject.Provider;

public final class RepositoryModule_SettingsRepositoryFactory implements Factory<SettingsRepository> {
  private final Provider<MeltariaRepository> repositoryProvider;

  public RepositoryModule_SettingsRepositoryFactory(
      Provider<MeltariaRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SettingsRepository get() {
    // The repository provider is queried on each get, so the SettingsRepository is rebuilt from
    // whatever repository instance that provider returns.
    return settingsRepository(repositoryProvider.get());
  }

  public static RepositoryModule_SettingsRepositoryFactory create(
      Provider<MeltariaRepository> repositoryProvider) {
    return new RepositoryModule_SettingsRepositoryFactory(repositoryProvider);
  }

  public static SettingsRepository settingsRepository(MeltariaRepository repository) {
    // A null from the module method causes an exception instead of a null binding.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.settingsRepository(repository));
  }
}
