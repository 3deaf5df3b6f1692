/*
 * Dagger factory for the KeyModule marker of HomeContentViewModel. Both get and provide delegate
 * to KeyModule.provide, so they return true.
 */
package at.privirio.meltaria.ui.screens.home;

import dagger.internal.Factory;

public final class HomeContentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static HomeContentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HomeContentViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The instance is created on the first create call, and JVM class initialization runs this only
   * once even when calls overlap.
   */
  private static final class InstanceHolder {
    private static final HomeContentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HomeContentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
