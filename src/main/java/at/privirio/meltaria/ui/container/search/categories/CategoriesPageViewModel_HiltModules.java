/*
 * Contributes CategoriesPageViewModel to two class-keyed Dagger maps. BindsModule maps the key to
 * the ViewModel instance, and KeyModule maps the same key to a fixed true. The private
 * constructors mean neither module is instantiated: the binding is abstract and the provider
 * method is static.
 */
package at.privirio.meltaria.ui.container.search.categories;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CategoriesPageViewModel_HiltModules {
  private CategoriesPageViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CategoriesPageViewModel.class)
    public abstract ViewModel binds(CategoriesPageViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CategoriesPageViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
