/*
 * Exposes KeyModule's constant true for SearchFormViewModel as a Dagger Factory<Boolean>. Both
 * get() and the static provide() end in KeyModule.provide().
 */
package at.privirio.meltaria.ui.container.search;

import dagger.internal.Factory;

public final class SearchFormViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SearchFormViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SearchFormViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM creates the single instance when this holder class is first used by create(). One
   * instance is enough because the factory holds no state.
   */
  private static final class InstanceHolder {
    private static final SearchFormViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchFormViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
