/*
 * Wraps KeyModule.provide() for SearchFormFiltersViewModel as a Dagger Factory of Boolean. get()
 * boxes provide(), which always yields true. create() hands out a single shared instance from a
 * nested holder class.
 */
package at.privirio.meltaria.ui.container.search.parts;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchFormFiltersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SearchFormFiltersViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SearchFormFiltersViewModel_HiltModules.KeyModule.provide();
  }

  // Holder initialization runs once, on the first create() call, so every caller receives the same
  // factory object.
  private static final class InstanceHolder {
    private static final SearchFormFiltersViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchFormFiltersViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
