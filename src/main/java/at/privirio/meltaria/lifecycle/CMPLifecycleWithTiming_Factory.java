/*
 * Builds CMPLifecycleWithTiming objects from a CMPController and an AppFlavorProvider. The
 * constructor keeps the two providers, and get() resolves both and forwards them to newInstance.
 * create is a static shortcut for the constructor.
 */
package at.privirio.meltaria.lifecycle;

import at.privirio.meltaria.data.AppFlavorProvider;
import at.privirio.meltaria.data.cmp.CMPController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CMPLifecycleWithTiming_Factory implements Factory<CMPLifecycleWithTiming> {
  private final Provider<CMPController> controllerProvider;

  private final Provider<AppFlavorProvider> appFlavorProvider;

  public CMPLifecycleWithTiming_Factory(Provider<CMPController> controllerProvider,
      Provider<AppFlavorProvider> appFlavorProvider) {
    this.controllerProvider = controllerProvider;
    this.appFlavorProvider = appFlavorProvider;
  }

  @Override
  public CMPLifecycleWithTiming get() {
    // No instance is cached here; each call resolves both providers again and constructs a new
    // CMPLifecycleWithTiming.
    return newInstance(controllerProvider.get(), appFlavorProvider.get());
  }

  public static CMPLifecycleWithTiming_Factory create(Provider<CMPController> controllerProvider,
      Provider<AppFlavorProvider> appFlavorProvider) {
    return new CMPLifecycleWithTiming_Factory(controllerProvider, appFlavorProvider);
  }

  public static CMPLifecycleWithTiming newInstance(CMPController controller,
      AppFlavorProvider appFlavorProvider) {
    return new CMPLifecycleWithTiming(controller, appFlavorProvider);
  }
}
