/*
 * Supplies IsSignedInUseCase objects that depend only on a GetCurrentUserUseCase; each get() pulls
 * one from getCurrentUserUseCaseProvider and builds a new IsSignedInUseCase around it.
 */
package at.privirio.meltaria.domain.usecase.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IsSignedInUseCase_Factory implements Factory<IsSignedInUseCase> {
  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  public IsSignedInUseCase_Factory(
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider) {
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
  }

  @Override
  public IsSignedInUseCase get() {
    // The provider, not this factory, decides whether the GetCurrentUserUseCase passed in is a new
    // object or one shared with other use cases.
    return newInstance(getCurrentUserUseCaseProvider.get());
  }

  public static IsSignedInUseCase_Factory create(
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider) {
    return new IsSignedInUseCase_Factory(getCurrentUserUseCaseProvider);
  }

  public static IsSignedInUseCase newInstance(GetCurrentUserUseCase gcuuc) {
    return new IsSignedInUseCase(gcuuc);
  }
}
