/*
 * Registers RecentRecipesViewModel in Hilt's view model maps under one class key. BindsModule maps
 * that key to the instance as a ViewModel. KeyModule maps the same key to true, marking the class
 * as available for injection. Both entries must use the same key for the lookup to find the view
 * model.
 */
package at.privirio.meltaria.ui.container.search.parts;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RecentRecipesViewModel_HiltModules {
  private RecentRecipesViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RecentRecipesViewModel.class)
    public abstract ViewModel binds(RecentRecipesViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RecentRecipesViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
