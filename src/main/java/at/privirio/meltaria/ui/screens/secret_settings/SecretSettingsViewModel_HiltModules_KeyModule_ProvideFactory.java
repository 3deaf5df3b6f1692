/*
 * Exposes KeyModule's constant true marker for SecretSettingsViewModel as a Dagger factory.
 * create() always returns the one shared instance.
 */
package at.privirio.meltaria.ui.screens.secret_settings;

import dagger.internal.Factory;

public final class SecretSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SecretSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SecretSettingsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * This holder class makes the JVM create INSTANCE once, on the first call to create(), using
   * thread-safe class initialization.
   */
  private static final class InstanceHolder {
    private static final SecretSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SecretSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
