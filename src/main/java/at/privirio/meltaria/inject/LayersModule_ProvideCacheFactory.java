/*
 * Connects Dagger to LayersModule for the MeltaRiaCache dependency, turning a Context provider
 * into a cache whenever one is requested.
 */
package at.privirio.meltaria.inject;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.meltaria.database.MeltaRiaCache;

import javax.inject.Provider;

/**
 * Supplies MeltaRiaCache from the Context. This factory stores nothing, so each get() calls the
 * module again.
 */
public final class LayersModule_ProvideCacheFactory implements Factory<MeltaRiaCache> {
  /**
   * The Context is taken from this provider only inside get(), so building the factory through
   * create() does no work on the Context.
   */
  private final Provider<Context> contextProvider;

  public LayersModule_ProvideCacheFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MeltaRiaCache get() {
    return provideCache(contextProvider.get());
  }

  public static LayersModule_ProvideCacheFactory create(Provider<Context> contextProvider) {
    return new LayersModule_ProvideCacheFactory(contextProvider);
  }

  public static MeltaRiaCache provideCache(Context context) {
    // A null cache from the module ends in a NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(LayersModule.INSTANCE.provideCache(context));
  }
}
