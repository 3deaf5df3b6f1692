/*
 * Builds SignInByIntentUseCase from a SetAuthStateUseCase and a DispatcherProvider. Both providers
 * are stored at construction and queried on every get(), in that order, so each call yields a new
 * use case with whatever instances the providers hand out at that moment.
 */
package at.privirio.meltaria.domain.usecase.auth;

import at.privirio.meltaria.data.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignInByIntentUseCase_Factory implements Factory<SignInByIntentUseCase> {
  private final Provider<SetAuthStateUseCase> setAuthStateUseCaseProvider;

  /**
   * Source of the DispatcherProvider passed into each new use case.
   */
  private final Provider<DispatcherProvider> dispatchersProvider;

  public SignInByIntentUseCase_Factory(Provider<SetAuthStateUseCase> setAuthStateUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.setAuthStateUseCaseProvider = setAuthStateUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public SignInByIntentUseCase get() {
    return newInstance(setAuthStateUseCaseProvider.get(), dispatchersProvider.get());
  }

  public static SignInByIntentUseCase_Factory create(
      Provider<SetAuthStateUseCase> setAuthStateUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new SignInByIntentUseCase_Factory(setAuthStateUseCaseProvider, dispatchersProvider);
  }

  /**
   * Constructs directly from ready instances, bypassing the providers; sasuc goes first, then
   * dispatchers, matching the constructor's order.
   */
  public static SignInByIntentUseCase newInstance(SetAuthStateUseCase sasuc,
      DispatcherProvider dispatchers) {
    return new SignInByIntentUseCase(sasuc, dispatchers);
  }
}
