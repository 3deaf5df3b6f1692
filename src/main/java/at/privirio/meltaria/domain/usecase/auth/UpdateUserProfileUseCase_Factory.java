/*
 * Produces a new UpdateUserProfileUseCase on each get(), built around the UserRepository that
 * repoProvider returns at that time.
 */
package at.privirio.meltaria.domain.usecase.auth;

import at.privirio.meltaria.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateUserProfileUseCase_Factory implements Factory<UpdateUserProfileUseCase> {
  private final Provider<UserRepository> repoProvider;

  public UpdateUserProfileUseCase_Factory(Provider<UserRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public UpdateUserProfileUseCase get() {
    return newInstance(repoProvider.get());
  }

  public static UpdateUserProfileUseCase_Factory create(Provider<UserRepository> repoProvider) {
    return new UpdateUserProfileUseCase_Factory(repoProvider);
  }

  /**
   * Static so that code holding a UserRepository can create the use case without constructing a
   * factory or a provider.
   */
  public static UpdateUserProfileUseCase newInstance(UserRepository repository) {
    return new UpdateUserProfileUseCase(repository);
  }
}
