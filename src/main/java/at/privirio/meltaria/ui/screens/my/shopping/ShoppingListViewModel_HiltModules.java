/*
 * Registers ShoppingListViewModel in two Dagger map multibindings under the same class key: one
 * entry maps the key to the injected instance typed as ViewModel, and the other maps it to a
 * constant true marker.
 */
package at.privirio.meltaria.ui.screens.my.shopping;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ShoppingListViewModel_HiltModules {
  /**
   * The outer class only groups the two modules, so the private constructor keeps it from being
   * instantiated.
   */
  private ShoppingListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ShoppingListViewModel.class)
    public abstract ViewModel binds(ShoppingListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds true under the same class key as the binding above, so the Boolean map holds one entry
     * per registered view model.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ShoppingListViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
