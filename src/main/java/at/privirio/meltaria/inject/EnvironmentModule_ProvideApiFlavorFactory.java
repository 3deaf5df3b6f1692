/*
 * Derives the AppFlavorApi from an Android Context by delegating to the EnvironmentModule
 * singleton. Each get() takes a Context from the provider and calls the module again, so no flavor
 * is stored in this factory.
 */
package at.privirio.meltaria.inject;

import android.content.Context;

import at.privirio.meltaria.domain.model.AppFlavorApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EnvironmentModule_ProvideApiFlavorFactory implements Factory<AppFlavorApi> {
  private final Provider<Context> contextProvider;

  public EnvironmentModule_ProvideApiFlavorFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppFlavorApi get() {
    return provideApiFlavor(contextProvider.get());
  }

  public static EnvironmentModule_ProvideApiFlavorFactory create(
      Provider<Context> contextProvider) {
    return new EnvironmentModule_ProvideApiFlavorFactory(contextProvider);
  }

  public static AppFlavorApi provideApiFlavor(Context context) {
    // If the module returns null, this throws a NullPointerException instead of passing null to
    // the object being injected.
    return Preconditions.checkNotNullFromProvides(EnvironmentModule.INSTANCE.provideApiFlavor(context));
  }
}
