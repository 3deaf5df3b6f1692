/*
 * Wraps KeyModule's fixed true marker as a Factory<Boolean>. create hands out one shared instance
 * from a holder class, and get passes through provide to KeyModule.provide.
 */
package at.privirio.meltaria.ui.screens.shopping;

import dagger.internal.Factory;

public final class ShoppingListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive true is autoboxed to Boolean here.
    return provide();
  }

  public static ShoppingListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ShoppingListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The holder class is initialized once, on the first call to create, so every caller gets this
     * one instance.
     */
    private static final ShoppingListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShoppingListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
