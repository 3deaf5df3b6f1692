/*
 * Wraps KeyModule.provide() for SearchFormQuickFilterViewModel as a Dagger Factory of Boolean.
 * get() boxes the value of provide(), which is always true. create() returns one shared instance
 * held in a nested holder class.
 */
package at.privirio.meltaria.ui.container.search.parts;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchFormQuickFilterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SearchFormQuickFilterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SearchFormQuickFilterViewModel_HiltModules.KeyModule.provide();
  }

  // Class initialization of the holder happens once, at the first create() call, so the instance
  // is built lazily and shared.
  private static final class InstanceHolder {
    private static final SearchFormQuickFilterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchFormQuickFilterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
