/*
 * Places RecipeViewModel into Dagger's class-keyed maps: BindsModule binds it as a ViewModel
 * entry, and KeyModule adds a true entry under the same key.
 */
package at.privirio.meltaria.ui.container.recipe;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RecipeViewModel_HiltModules {
  private RecipeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RecipeViewModel.class)
    public abstract ViewModel binds(RecipeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RecipeViewModel.class)
    public static boolean provide() {
      // The returned constant never varies, so only the map key carries meaning.
      return true;
    }
  }
}
