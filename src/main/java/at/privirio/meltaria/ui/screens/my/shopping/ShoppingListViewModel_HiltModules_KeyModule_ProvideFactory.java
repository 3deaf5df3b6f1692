/*
 * Exposes KeyModule's constant true as a Factory<Boolean>. All callers share one instance that is
 * created lazily.
 */
package at.privirio.meltaria.ui.screens.my.shopping;

import dagger.internal.Factory;

public final class ShoppingListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive result of provide, which is always true.
    return provide();
  }

  public static ShoppingListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the same shared instance on every call.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ShoppingListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built when InstanceHolder is first initialized, which is the first create call.
   * JVM class initialization makes that creation happen once, even across threads.
   */
  private static final class InstanceHolder {
    private static final ShoppingListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShoppingListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
