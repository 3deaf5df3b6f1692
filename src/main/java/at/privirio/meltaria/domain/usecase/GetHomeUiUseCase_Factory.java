/*
 * Supplies GetHomeUiUseCase objects to Dagger: get() pulls a HomeRepository from
 * repositoryProvider and hands it to newInstance, which calls the constructor, so every call
 * yields a distinct use case.
 */
package at.privirio.meltaria.domain.usecase;

import at.privirio.meltaria.domain.repository.HomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetHomeUiUseCase_Factory implements Factory<GetHomeUiUseCase> {
  private final Provider<HomeRepository> repositoryProvider;

  public GetHomeUiUseCase_Factory(Provider<HomeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetHomeUiUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetHomeUiUseCase_Factory create(Provider<HomeRepository> repositoryProvider) {
    return new GetHomeUiUseCase_Factory(repositoryProvider);
  }

  /**
   * Static and provider-free, so code that already holds a HomeRepository can build the use case
   * without a factory instance.
   */
  public static GetHomeUiUseCase newInstance(HomeRepository repository) {
    return new GetHomeUiUseCase(repository);
  }
}
