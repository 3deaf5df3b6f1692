/*
 * Supplies UploadAvatarUseCase for injection: get() pulls a UserRepository from repoProvider and
 * passes it to newInstance, so every call returns a separate use case.
 */
package at.privirio.meltaria.domain.usecase.auth;

import at.privirio.meltaria.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadAvatarUseCase_Factory implements Factory<UploadAvatarUseCase> {
  private final Provider<UserRepository> repoProvider;

  public UploadAvatarUseCase_Factory(Provider<UserRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public UploadAvatarUseCase get() {
    return newInstance(repoProvider.get());
  }

  /**
   * Builds a new factory on each call; unlike the dependency-free factories, there is no single
   * shared factory instance.
   */
  public static UploadAvatarUseCase_Factory create(Provider<UserRepository> repoProvider) {
    return new UploadAvatarUseCase_Factory(repoProvider);
  }

  public static UploadAvatarUseCase newInstance(UserRepository repository) {
    return new UploadAvatarUseCase(repository);
  }
}
