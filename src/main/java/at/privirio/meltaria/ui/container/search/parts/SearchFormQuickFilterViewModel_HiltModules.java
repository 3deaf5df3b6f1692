/*
 * Registers SearchFormQuickFilterViewModel in Hilt's view model maps under one class key.
 * BindsModule maps the key to the instance as a ViewModel. KeyModule maps the same key to true, so
 * the class is marked as available for injection.
 */
package at.privirio.meltaria.ui.container.search.parts;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SearchFormQuickFilterViewModel_HiltModules {
  private SearchFormQuickFilterViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SearchFormQuickFilterViewModel.class)
    public abstract ViewModel binds(SearchFormQuickFilterViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SearchFormQuickFilterViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
