/*
 * Keeps the Context and DispatcherProvider suppliers unresolved until get is called. get then asks
 * each one for a value, Context first, and constructs a new MeltaRiaUserStore through newInstance.
 */
package at.privirio.meltaria.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates MeltaRiaUserStore from a Context and a DispatcherProvider.
 */
public final class MeltaRiaUserStore_Factory implements Factory<MeltaRiaUserStore> {
  private final Provider<Context> contextProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public MeltaRiaUserStore_Factory(Provider<Context> contextProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public MeltaRiaUserStore get() {
    // No instance is cached here, so two get calls produce two separate stores unless the caller
    // keeps the result.
    return newInstance(contextProvider.get(), dispatcherProvider.get());
  }

  public static MeltaRiaUserStore_Factory create(Provider<Context> contextProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new MeltaRiaUserStore_Factory(contextProvider, dispatcherProvider);
  }

  /**
   * Calls the constructor directly for callers that already hold both objects, without checking
   * either argument.
   */
  public static MeltaRiaUserStore newInstance(Context context,
      DispatcherProvider dispatcherProvider) {
    return new MeltaRiaUserStore(context, dispatcherProvider);
  }
}
