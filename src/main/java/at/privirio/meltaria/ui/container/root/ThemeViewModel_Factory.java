/*
 * Builds ThemeViewModel instances for Dagger from an AppFlavorVariant provider and a
 * FeaturesUseCase provider. create wraps the providers once. Each get call resolves both and
 * passes them to newInstance, which calls the constructor.
 */
package at.privirio.meltaria.ui.container.root;

import at.privirio.meltaria.domain.model.AppFlavorVariant;
import at.privirio.meltaria.domain.usecase.secret_settings.FeaturesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ThemeViewModel_Factory implements Factory<ThemeViewModel> {
  private final Provider<AppFlavorVariant> appFlavorVariantProvider;

  private final Provider<FeaturesUseCase> featuresUseCaseProvider;

  public ThemeViewModel_Factory(Provider<AppFlavorVariant> appFlavorVariantProvider,
      Provider<FeaturesUseCase> featuresUseCaseProvider) {
    this.appFlavorVariantProvider = appFlavorVariantProvider;
    this.featuresUseCaseProvider = featuresUseCaseProvider;
  }

  @Override
  public ThemeViewModel get() {
    // Each call resolves the variant and the features use case afresh and constructs a new
    // ThemeViewModel.
    return newInstance(appFlavorVariantProvider.get(), featuresUseCaseProvider.get());
  }

  public static ThemeViewModel_Factory create(
      Provider<AppFlavorVariant> appFlavorVariantProvider,
      Provider<FeaturesUseCase> featuresUseCaseProvider) {
    return new ThemeViewModel_Factory(appFlavorVariantProvider, featuresUseCaseProvider);
  }

  // Direct construction path that takes resolved dependencies in constructor order.
  public static ThemeViewModel newInstance(AppFlavorVariant variant, FeaturesUseCase fuc) {
    return new ThemeViewModel(variant, fuc);
  }
}
