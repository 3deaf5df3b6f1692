/*
 * Wraps KeyModule.provide() for SearchFormSortByViewModel as a Dagger Factory of Boolean. get()
 * boxes provide(), which always returns true. create() hands out one shared instance from a nested
 * holder class.
 */
package at.privirio.meltaria.ui.container.search.parts;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchFormSortByViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SearchFormSortByViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SearchFormSortByViewModel_HiltModules.KeyModule.provide();
  }

  // The holder is initialized once, on the first create() call, so all callers share one factory.
  private static final class InstanceHolder {
    private static final SearchFormSortByViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchFormSortByViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
