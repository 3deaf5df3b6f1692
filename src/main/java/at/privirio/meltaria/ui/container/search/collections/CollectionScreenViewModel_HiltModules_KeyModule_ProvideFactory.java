/*
 * Adapts KeyModule's constant true for CollectionScreenViewModel to Dagger's Factory<Boolean>
 * interface. get() and the static provide() both return what KeyModule.provide() gives.
 */
package at.privirio.meltaria.ui.container.search.collections;

import dagger.internal.Factory;

public final class CollectionScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CollectionScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CollectionScreenViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers creation of the single instance until create() first touches it.
   * Because the factory has no state, sharing that instance across callers changes nothing.
   */
  private static final class InstanceHolder {
    private static final CollectionScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CollectionScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
