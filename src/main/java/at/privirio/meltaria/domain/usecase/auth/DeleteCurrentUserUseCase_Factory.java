/*
 * Produces DeleteCurrentUserUseCase instances for injection: get() obtains a UserRepository from
 * repositoryProvider and passes it to newInstance, which invokes the constructor, so each call
 * yields a distinct use case.
 */
package at.privirio.meltaria.domain.usecase.auth;

import at.privirio.meltaria.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteCurrentUserUseCase_Factory implements Factory<DeleteCurrentUserUseCase> {
  private final Provider<UserRepository> repositoryProvider;

  public DeleteCurrentUserUseCase_Factory(Provider<UserRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeleteCurrentUserUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static DeleteCurrentUserUseCase_Factory create(
      Provider<UserRepository> repositoryProvider) {
    return new DeleteCurrentUserUseCase_Factory(repositoryProvider);
  }

  /**
   * Usable directly, without any provider or factory instance, when a UserRepository is already at
   * hand.
   */
  public static DeleteCurrentUserUseCase newInstance(UserRepository repository) {
    return new DeleteCurrentUserUseCase(repository);
  }
}
