/*
 * Maps an Android Context to an AppFlavorVariant through the EnvironmentModule singleton. The
 * Context is requested from the provider on every get() rather than at construction. The module is
 * also asked each time, and the result is never kept in this factory.
 */
package at.privirio.meltaria.inject;

import android.content.Context;

import at.privirio.meltaria.domain.model.AppFlavorVariant;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EnvironmentModule_ProvideVariantFlavorFactory implements Factory<AppFlavorVariant> {
  private final Provider<Context> contextProvider;

  public EnvironmentModule_ProvideVariantFlavorFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppFlavorVariant get() {
    return provideVariantFlavor(contextProvider.get());
  }

  public static EnvironmentModule_ProvideVariantFlavorFactory create(
      Provider<Context> contextProvider) {
    return new EnvironmentModule_ProvideVariantFlavorFactory(contextProvider);
  }

  public static AppFlavorVariant provideVariantFlavor(Context context) {
    // checkNotNullFromProvides makes a null variant fail with a NullPointerException here rather
    // than in the code that uses the variant.
    return Preconditions.checkNotNullFromProvides(EnvironmentModule.INSTANCE.provideVariantFlavor(context));
  }
}
