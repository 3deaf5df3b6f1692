/*
 * Builds AdvertisementViewModel instances for Dagger from two providers, one for an Android
 * Context and one for an AppFlavorProvider. The providers are kept from construction, and each
 * get() call reads both and hands the values to newInstance, so every call returns a new view
 * model.
 */
package at.privirio.meltaria.ui.container.ads;

import android.content.Context;

import at.privirio.meltaria.data.AppFlavorProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdvertisementViewModel_Factory implements Factory<AdvertisementViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<AppFlavorProvider> appFlavorProvider;

  public AdvertisementViewModel_Factory(Provider<Context> contextProvider,
      Provider<AppFlavorProvider> appFlavorProvider) {
    this.contextProvider = contextProvider;
    this.appFlavorProvider = appFlavorProvider;
  }

  @Override
  public AdvertisementViewModel get() {
    // Context goes first and the flavor provider second, the order the view model constructor
    // takes them in.
    return newInstance(contextProvider.get(), appFlavorProvider.get());
  }

  public static AdvertisementViewModel_Factory create(Provider<Context> contextProvider,
      Provider<AppFlavorProvider> appFlavorProvider) {
    return new AdvertisementViewModel_Factory(contextProvider, appFlavorProvider);
  }

  public static AdvertisementViewModel newInstance(Context context,
      AppFlavorProvider appFlavorProvider) {
    return new AdvertisementViewModel(context, appFlavorProvider);
  }
}
