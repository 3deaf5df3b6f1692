/*
 * Exposes KeyModule.provide() as a Dagger Factory of Boolean, shared as one instance because it
 * holds no state.
 */
package at.privirio.meltaria.ui.container.ads;

import dagger.internal.Factory;

public final class AdvertisementViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AdvertisementViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AdvertisementViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder defers creating INSTANCE until create() first touches it, and JVM class
   * initialization runs that exactly once.
   */
  private static final class InstanceHolder {
    private static final AdvertisementViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AdvertisementViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
