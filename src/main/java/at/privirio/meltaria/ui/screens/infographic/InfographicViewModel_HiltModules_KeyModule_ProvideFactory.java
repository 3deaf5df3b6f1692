/*
 * Dagger factory for the KeyModule marker of InfographicViewModel. Both get and provide delegate
 * to KeyModule.provide, so they return true.
 */
package at.privirio.meltaria.ui.screens.infographic;

import dagger.internal.Factory;

public final class InfographicViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static InfographicViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InfographicViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The single instance is built on the first create call, and JVM class initialization runs this
   * only once.
   */
  private static final class InstanceHolder {
    private static final InfographicViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InfographicViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
