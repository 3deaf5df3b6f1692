/*
 * Supplies MeltariaSettings to Dagger by handing a SettingsRepository from its provider to
 * RepositoryModule's settings method. With the settings-repository factory, the types form a
 * chain: MeltariaRepository leads to SettingsRepository, which leads to MeltariaSettings.
 */
package at.privirio.meltaria.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.meltaria.repository.MeltariaSettings;
import de.meltaria.repository.parts.SettingsRepository;

import javax.inject.Provider;

public final class RepositoryModule_SettingsFactory implements Factory<MeltariaSettings> {
  private final Provider<SettingsRepository> repositoryProvider;

  public RepositoryModule_SettingsFactory(Provider<SettingsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MeltariaSettings get() {
    // Each call pulls the SettingsRepository from its provider again before invoking the module
    // method.
    return settings(repositoryProvider.get());
  }

  public static RepositoryModule_SettingsFactory create(
      Provider<SettingsRepository> repositoryProvider) {
    return new RepositoryModule_SettingsFactory(repositoryProvider);
  }

  public static MeltariaSettings settings(SettingsRepository repository) {
    // checkNotNullFromProvides throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.settings(repository));
  }
}
