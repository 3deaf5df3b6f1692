package at.privirio.meltaria.domain.usecase;

import at.privirio.meltaria.data.AppFlavorProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() asks appFlavorProvider for an AppFlavorProvider and wraps it in a new
 * GetMeltaRiaUrlsUseCase. No use case instance is cached here.
 */
public final class GetMeltaRiaUrlsUseCase_Factory implements Factory<GetMeltaRiaUrlsUseCase> {
  private final Provider<AppFlavorProvider> appFlavorProvider;

  public GetMeltaRiaUrlsUseCase_Factory(Provider<AppFlavorProvider> appFlavorProvider) {
    this.appFlavorProvider = appFlavorProvider;
  }

  @Override
  public GetMeltaRiaUrlsUseCase get() {
    return newInstance(appFlavorProvider.get());
  }

  public static GetMeltaRiaUrlsUseCase_Factory create(
      Provider<AppFlavorProvider> appFlavorProvider) {
    return new GetMeltaRiaUrlsUseCase_Factory(appFlavorProvider);
  }

  public static GetMeltaRiaUrlsUseCase newInstance(AppFlavorProvider appFlavorProvider) {
    return new GetMeltaRiaUrlsUseCase(appFlavorProvider);
  }
}
