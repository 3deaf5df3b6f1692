/*
 * Builds AuthViewModel instances for Dagger from a single GetCurrentUserUseCase provider. The
 * provider is stored at construction, and each get() takes one use case from it and passes it to
 * newInstance, so each call yields a new view model.
 */
package at.privirio.meltaria.ui.container.blocker;

import at.privirio.meltaria.domain.usecase.auth.GetCurrentUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthViewModel_Factory implements Factory<AuthViewModel> {
  private final Provider<GetCurrentUserUseCase> getCurrentAuthStateUseCaseProvider;

  public AuthViewModel_Factory(Provider<GetCurrentUserUseCase> getCurrentAuthStateUseCaseProvider) {
    this.getCurrentAuthStateUseCaseProvider = getCurrentAuthStateUseCaseProvider;
  }

  @Override
  public AuthViewModel get() {
    return newInstance(getCurrentAuthStateUseCaseProvider.get());
  }

  public static AuthViewModel_Factory create(
      Provider<GetCurrentUserUseCase> getCurrentAuthStateUseCaseProvider) {
    return new AuthViewModel_Factory(getCurrentAuthStateUseCaseProvider);
  }

  /**
   * Static path that builds the view model from a ready use case, with no provider involved.
   */
  public static AuthViewModel newInstance(GetCurrentUserUseCase getCurrentAuthStateUseCase) {
    return new AuthViewModel(getCurrentAuthStateUseCase);
  }
}
