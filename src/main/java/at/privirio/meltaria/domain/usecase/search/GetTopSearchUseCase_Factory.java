/*
 * Builds GetTopSearchUseCase objects backed by a SettingsRepository, which is taken from the
 * stored provider each time get() is called.
 */
package at.privirio.meltaria.domain.usecase.search;

import at.privirio.meltaria.domain.repository.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetTopSearchUseCase_Factory implements Factory<GetTopSearchUseCase> {
  private final Provider<SettingsRepository> repositoryProvider;

  public GetTopSearchUseCase_Factory(Provider<SettingsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetTopSearchUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Returns a fresh factory on every call, unlike the no-dependency factories, which share one
   * holder instance.
   */
  public static GetTopSearchUseCase_Factory create(
      Provider<SettingsRepository> repositoryProvider) {
    return new GetTopSearchUseCase_Factory(repositoryProvider);
  }

  public static GetTopSearchUseCase newInstance(SettingsRepository repository) {
    return new GetTopSearchUseCase(repository);
  }
}
