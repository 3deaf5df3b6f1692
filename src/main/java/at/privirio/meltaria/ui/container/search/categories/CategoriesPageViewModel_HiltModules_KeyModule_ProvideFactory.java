/*
 * Turns KeyModule's constant true for CategoriesPageViewModel into a Dagger Factory<Boolean>. Both
 * get() and the static provide() delegate to KeyModule.provide().
 */
package at.privirio.meltaria.ui.container.search.categories;

import dagger.internal.Factory;

public final class CategoriesPageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CategoriesPageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CategoriesPageViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * A lazily initialized holder keeps one shared instance. The JVM creates it on the first
   * create() call, and reuse causes no trouble because the factory keeps no fields.
   */
  private static final class InstanceHolder {
    private static final CategoriesPageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CategoriesPageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
