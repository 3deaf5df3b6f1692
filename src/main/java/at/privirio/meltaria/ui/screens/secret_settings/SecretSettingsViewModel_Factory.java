/*
 * Builds SecretSettingsViewModel instances for dependency injection: the constructor stores six
 * providers, and get() pulls one value from each and passes them to newInstance(), which calls the
 * view model's constructor. create() is the static way to build this factory from the providers,
 * and newInstance() can also be called directly with values already in hand.
 */
package at.privirio.meltaria.ui.screens.secret_settings;

import at.privirio.meltaria.domain.model.AppFlavorApi;
import at.privirio.meltaria.domain.model.AppFlavorVariant;
import at.privirio.meltaria.domain.usecase.secret_settings.ContentRegionOverwriteUseCase;
import at.privirio.meltaria.domain.usecase.secret_settings.FeaturesUseCase;
import at.privirio.meltaria.domain.usecase.secret_settings.PremiumOverwriteUseCase;
import at.privirio.meltaria.domain.usecase.secret_settings.StagingOverwriteUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecretSettingsViewModel_Factory implements Factory<SecretSettingsViewModel> {
  /**
   * There is one provider per view model constructor argument, and the factory keeps no other
   * state, so a single factory can serve any number of get() calls.
   */
  private final Provider<StagingOverwriteUseCase> stagingOverwriteUseCaseProvider;

  private final Provider<PremiumOverwriteUseCase> premiumOverwriteUseCaseProvider;

  private final Provider<ContentRegionOverwriteUseCase> contentRegionOverwriteUseCaseProvider;

  private final Provider<FeaturesUseCase> featuresUseCaseProvider;

  private final Provider<AppFlavorVariant> flavorVariantProvider;

  private final Provider<AppFlavorApi> flavorApiProvider;

  public SecretSettingsViewModel_Factory(
      Provider<StagingOverwriteUseCase> stagingOverwriteUseCaseProvider,
      Provider<PremiumOverwriteUseCase> premiumOverwriteUseCaseProvider,
      Provider<ContentRegionOverwriteUseCase> contentRegionOverwriteUseCaseProvider,
      Provider<FeaturesUseCase> featuresUseCaseProvider,
      Provider<AppFlavorVariant> flavorVariantProvider,
      Provider<AppFlavorApi> flavorApiProvider) {
    this.stagingOverwriteUseCaseProvider = stagingOverwriteUseCaseProvider;
    this.premiumOverwriteUseCaseProvider = premiumOverwriteUseCaseProvider;
    this.contentRegionOverwriteUseCaseProvider = contentRegionOverwriteUseCaseProvider;
    this.featuresUseCaseProvider = featuresUseCaseProvider;
    this.flavorVariantProvider = flavorVariantProvider;
    this.flavorApiProvider = flavorApiProvider;
  }

  /**
   * Every provider is asked exactly once per call, in the same order as the view model's
   * constructor parameters. Whether the returned objects are new or shared depends on how each
   * provider is bound, not on this class.
   */
  @Override
  public SecretSettingsViewModel get() {
    return newInstance(stagingOverwriteUseCaseProvider.get(), premiumOverwriteUseCaseProvider.get(), contentRegionOverwriteUseCaseProvider.get(), featuresUseCaseProvider.get(), flavorVariantProvider.get(), flavorApiProvider.get());
  }

  public static SecretSettingsViewModel_Factory create(
      Provider<StagingOverwriteUseCase> stagingOverwriteUseCaseProvider,
      Provider<PremiumOverwriteUseCase> premiumOverwriteUseCaseProvider,
      Provider<ContentRegionOverwriteUseCase> contentRegionOverwriteUseCaseProvider,
      Provider<FeaturesUseCase> featuresUseCaseProvider,
      Provider<AppFlavorVariant> flavorVariantProvider,
      Provider<AppFlavorApi> flavorApiProvider) {
    return new SecretSettingsViewModel_Factory(stagingOverwriteUseCaseProvider, premiumOverwriteUseCaseProvider, contentRegionOverwriteUseCaseProvider, featuresUseCaseProvider, flavorVariantProvider, flavorApiProvider);
  }

  /**
   * The argument order must match the SecretSettingsViewModel constructor: staging, premium,
   * content region, features, flavor variant, then flavor API.
   */
  public static SecretSettingsViewModel newInstance(StagingOverwriteUseCase souc,
      PremiumOverwriteUseCase pouc, ContentRegionOverwriteUseCase crouc, FeaturesUseCase fuc,
      AppFlavorVariant variant, AppFlavorApi api) {
    return new SecretSettingsViewModel(souc, pouc, crouc, fuc, variant, api);
  }
}
