/*
 * Dagger factory for the KeyModule marker of MyOverviewViewModel. Both get and provide delegate to
 * KeyModule.provide, so they return true.
 */
package at.privirio.meltaria.ui.screens.my.cookbook;

import dagger.internal.Factory;

public final class MyOverviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MyOverviewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MyOverviewViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The single instance is built on the first create call, and JVM class initialization runs this
   * only once.
   */
  private static final class InstanceHolder {
    private static final MyOverviewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyOverviewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
