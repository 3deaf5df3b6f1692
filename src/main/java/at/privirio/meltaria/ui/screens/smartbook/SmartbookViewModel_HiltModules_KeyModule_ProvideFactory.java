/*
 * Exposes KeyModule's constant true marker for SmartbookViewModel as a Dagger factory. create()
 * always hands back one shared instance.
 */
package at.privirio.meltaria.ui.screens.smartbook;

import dagger.internal.Factory;

public final class SmartbookViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SmartbookViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SmartbookViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM creates INSTANCE once, on the first call to create(), through thread-safe class
   * initialization.
   */
  private static final class InstanceHolder {
    private static final SmartbookViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SmartbookViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
