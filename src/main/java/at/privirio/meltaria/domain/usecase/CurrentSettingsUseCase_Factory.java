/*
 * Builds CurrentSettingsUseCase instances for Dagger's object graph: each get() call makes a fresh
 * use case around whatever SettingsRepository repositoryProvider returns at that moment.
 */
package at.privirio.meltaria.domain.usecase;

import at.privirio.meltaria.domain.repository.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CurrentSettingsUseCase_Factory implements Factory<CurrentSettingsUseCase> {
  private final Provider<SettingsRepository> repositoryProvider;

  public CurrentSettingsUseCase_Factory(Provider<SettingsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CurrentSettingsUseCase get() {
    // The repository is fetched on every call, not in the constructor, so the provider's own
    // scoping decides whether successive use cases share one repository.
    return newInstance(repositoryProvider.get());
  }

  public static CurrentSettingsUseCase_Factory create(
      Provider<SettingsRepository> repositoryProvider) {
    return new CurrentSettingsUseCase_Factory(repositoryProvider);
  }

  public static CurrentSettingsUseCase newInstance(SettingsRepository repository) {
    return new CurrentSettingsUseCase(repository);
  }
}
