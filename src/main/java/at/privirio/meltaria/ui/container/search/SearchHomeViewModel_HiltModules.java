/*
 * Adds SearchHomeViewModel to two Dagger maps keyed lazily by its class. BindsModule binds the
 * ViewModel instance under the ViewModel type, and KeyModule adds true under the same key. Because
 * that value is always true, only the presence of the key carries meaning.
 */
package at.privirio.meltaria.ui.container.search;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SearchHomeViewModel_HiltModules {
  private SearchHomeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SearchHomeViewModel.class)
    public abstract ViewModel binds(SearchHomeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SearchHomeViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
