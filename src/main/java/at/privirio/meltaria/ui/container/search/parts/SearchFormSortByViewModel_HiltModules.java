/*
 * Registers SearchFormSortByViewModel in Hilt's view model maps under one class key. BindsModule
 * maps the key to the instance as a ViewModel. KeyModule maps the same key to true, so the class
 * is marked as available for injection.
 */
package at.privirio.meltaria.ui.container.search.parts;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SearchFormSortByViewModel_HiltModules {
  private SearchFormSortByViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SearchFormSortByViewModel.class)
    public abstract ViewModel binds(SearchFormSortByViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SearchFormSortByViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
