/*
 * Dagger factory for the KeyModule marker of MySearchViewModel. Both get and provide delegate to
 * KeyModule.provide, so they return true.
 */
package at.privirio.meltaria.ui.screens.my.cookbook;

import dagger.internal.Factory;

public final class MySearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MySearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MySearchViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The single instance is built on the first create call, and JVM class initialization runs this
   * only once.
   */
  private static final class InstanceHolder {
    private static final MySearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MySearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
