/*
 * Builds CMPLifecycle objects. The factory holds providers for a CMPController and an
 * AppFlavorProvider, and get() resolves both and passes them to newInstance, which calls the
 * CMPLifecycle constructor.
 */
package at.privirio.meltaria.lifecycle;

import at.privirio.meltaria.data.AppFlavorProvider;
import at.privirio.meltaria.data.cmp.CMPController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CMPLifecycle_Factory implements Factory<CMPLifecycle> {
  private final Provider<CMPController> controllerProvider;

  private final Provider<AppFlavorProvider> appFlavorProvider;

  public CMPLifecycle_Factory(Provider<CMPController> controllerProvider,
      Provider<AppFlavorProvider> appFlavorProvider) {
    this.controllerProvider = controllerProvider;
    this.appFlavorProvider = appFlavorProvider;
  }

  @Override
  public CMPLifecycle get() {
    return newInstance(controllerProvider.get(), appFlavorProvider.get());
  }

  public static CMPLifecycle_Factory create(Provider<CMPController> controllerProvider,
      Provider<AppFlavorProvider> appFlavorProvider) {
    return new CMPLifecycle_Factory(controllerProvider, appFlavorProvider);
  }

  /**
   * Needs no providers, so a caller that already holds a controller and a flavor provider can
   * build a CMPLifecycle directly.
   */
  public static CMPLifecycle newInstance(CMPController controller,
      AppFlavorProvider appFlavorProvider) {
    return new CMPLifecycle(controller, appFlavorProvider);
  }
}
