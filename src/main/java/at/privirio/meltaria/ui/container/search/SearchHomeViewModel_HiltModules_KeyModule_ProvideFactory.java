/*
 * Wraps KeyModule's constant true for SearchHomeViewModel as a stateless Factory<Boolean>. get()
 * and provide() both return that value.
 */
package at.privirio.meltaria.ui.container.search;

import dagger.internal.Factory;

public final class SearchHomeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SearchHomeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SearchHomeViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM's class initialization creates this instance on first use without explicit locking,
   * and create() then hands out that same object each time.
   */
  private static final class InstanceHolder {
    private static final SearchHomeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchHomeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
