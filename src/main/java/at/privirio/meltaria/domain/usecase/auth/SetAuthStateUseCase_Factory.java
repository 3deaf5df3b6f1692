/*
 * Creates SetAuthStateUseCase instances for injection, each wrapping the UserRepository returned
 * by repoProvider when get() runs.
 */
package at.privirio.meltaria.domain.usecase.auth;

import at.privirio.meltaria.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetAuthStateUseCase_Factory implements Factory<SetAuthStateUseCase> {
  private final Provider<UserRepository> repoProvider;

  public SetAuthStateUseCase_Factory(Provider<UserRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public SetAuthStateUseCase get() {
    // No instance is kept, so two get() calls return two separate use cases even when they share
    // the same repository.
    return newInstance(repoProvider.get());
  }

  public static SetAuthStateUseCase_Factory create(Provider<UserRepository> repoProvider) {
    return new SetAuthStateUseCase_Factory(repoProvider);
  }

  public static SetAuthStateUseCase newInstance(UserRepository repository) {
    return new SetAuthStateUseCase(repository);
  }
}
