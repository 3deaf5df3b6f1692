/*
 * Wraps KeyModule.provide() for RecentRecipesViewModel as a Dagger Factory of Boolean. get() boxes
 * the result of provide(), which is always true. create() returns one shared instance kept in a
 * nested holder class.
 */
package at.privirio.meltaria.ui.container.search.parts;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RecentRecipesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RecentRecipesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RecentRecipesViewModel_HiltModules.KeyModule.provide();
  }

  // The holder's static field is set on first use of create(), and class initialization runs only
  // once, so every caller gets the same object.
  private static final class InstanceHolder {
    private static final RecentRecipesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RecentRecipesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
