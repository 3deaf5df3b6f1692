/*
 * Registers SearchFormViewModel in two Dagger map bindings that share the same lazy class key.
 * BindsModule puts the ViewModel itself into a map of ViewModel. KeyModule puts a constant true
 * into a Boolean map, so the class can be found as a key without building the ViewModel.
 */
package at.privirio.meltaria.ui.container.search;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SearchFormViewModel_HiltModules {
  private SearchFormViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SearchFormViewModel.class)
    public abstract ViewModel binds(SearchFormViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SearchFormViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
