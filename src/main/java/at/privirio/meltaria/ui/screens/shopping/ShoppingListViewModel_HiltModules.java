/*
 * Registers ShoppingListViewModel in two Dagger map multibindings under the same lazy class key.
 * KeyModule puts a true entry that marks the class as known. BindsModule puts the view model
 * itself, exposed as ViewModel.
 */
package at.privirio.meltaria.ui.screens.shopping;

import androidx.lifecycle.ViewModel;
import at.privirio.meltaria.ui.screens.my.shopping.ShoppingListViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ShoppingListViewModel_HiltModules {
  private ShoppingListViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ShoppingListViewModel.class)
    public static boolean provide() {
      // The boolean is only a marker: the class key carries the meaning, and false is never
      // supplied.
      return true;
    }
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
}
