/*
 * Builds an ImageManager from an Android Context and a DispatcherProvider taken from injected
 * providers. get resolves both providers on every call and passes them to newInstance, so each
 * call yields a new ImageManager. create takes providers and newInstance takes ready values.
 */
package at.privirio.meltaria.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageManager_Factory implements Factory<ImageManager> {
  private final Provider<Context> contextProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public ImageManager_Factory(Provider<Context> contextProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ImageManager get() {
    return newInstance(contextProvider.get(), dispatcherProvider.get());
  }

  public static ImageManager_Factory create(Provider<Context> contextProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new ImageManager_Factory(contextProvider, dispatcherProvider);
  }

  public static ImageManager newInstance(Context context, DispatcherProvider dispatcherProvider) {
    return new ImageManager(context, dispatcherProvider);
  }
}
