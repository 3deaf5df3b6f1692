/*
 * Presents KeyModule's constant true for CollectionsOverviewViewModel as a Dagger
 * Factory<Boolean>. get() and the static provide() both delegate to KeyModule.provide().
 */
package at.privirio.meltaria.ui.container.search.collections;

import dagger.internal.Factory;

public final class CollectionsOverviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CollectionsOverviewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CollectionsOverviewViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder the first time create() reads INSTANCE, which yields one
   * lazily built, shared factory. Sharing it is harmless because the factory stores nothing.
   */
  private static final class InstanceHolder {
    private static final CollectionsOverviewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CollectionsOverviewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
