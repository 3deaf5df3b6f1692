package at.privirio.meltaria.domain.usecase;

import at.privirio.meltaria.data.MeltaRiaUserStore;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * One OnboardingUseCase per get(). Whether those instances share an MeltaRiaUserStore is decided
 * by storeProvider, not by this factory.
 */
public final class OnboardingUseCase_Factory implements Factory<OnboardingUseCase> {
  private final Provider<MeltaRiaUserStore> storeProvider;

  public OnboardingUseCase_Factory(Provider<MeltaRiaUserStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public OnboardingUseCase get() {
    return newInstance(storeProvider.get());
  }

  public static OnboardingUseCase_Factory create(Provider<MeltaRiaUserStore> storeProvider) {
    return new OnboardingUseCase_Factory(storeProvider);
  }

  public static OnboardingUseCase newInstance(MeltaRiaUserStore store) {
    return new OnboardingUseCase(store);
  }
}
