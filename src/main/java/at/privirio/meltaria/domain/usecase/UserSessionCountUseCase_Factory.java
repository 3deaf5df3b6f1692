/*
 * Builds UserSessionCountUseCase for Dagger: each get() produces a new use case bound to the
 * MeltaRiaUserStore that storeProvider yields at call time.
 */
package at.privirio.meltaria.domain.usecase;

import at.privirio.meltaria.data.MeltaRiaUserStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserSessionCountUseCase_Factory implements Factory<UserSessionCountUseCase> {
  private final Provider<MeltaRiaUserStore> storeProvider;

  public UserSessionCountUseCase_Factory(Provider<MeltaRiaUserStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public UserSessionCountUseCase get() {
    // The factory caches nothing, so whether successive use cases share one store depends entirely
    // on how storeProvider is scoped.
    return newInstance(storeProvider.get());
  }

  public static UserSessionCountUseCase_Factory create(
      Provider<MeltaRiaUserStore> storeProvider) {
    return new UserSessionCountUseCase_Factory(storeProvider);
  }

  public static UserSessionCountUseCase newInstance(MeltaRiaUserStore store) {
    return new UserSessionCountUseCase(store);
  }
}
