/*
 * Produces SecretSettingsStore instances, the same type that ApiProvider_Factory and
 * AppFlavorProvider_Factory request as their first dependency. get resolves the Context and
 * DispatcherProvider suppliers in that order and calls the constructor through newInstance. create
 * only wraps the suppliers.
 */
package at.privirio.meltaria.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecretSettingsStore_Factory implements Factory<SecretSettingsStore> {
  private final Provider<Context> contextProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public SecretSettingsStore_Factory(Provider<Context> contextProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SecretSettingsStore get() {
    // Yields a new store on each call, so one shared store needs a provider that returns the same
    // instance.
    return newInstance(contextProvider.get(), dispatcherProvider.get());
  }

  public static SecretSettingsStore_Factory create(Provider<Context> contextProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new SecretSettingsStore_Factory(contextProvider, dispatcherProvider);
  }

  public static SecretSettingsStore newInstance(Context context,
      DispatcherProvider dispatcherProvider) {
    return new SecretSettingsStore(context, dispatcherProvider);
  }
}
