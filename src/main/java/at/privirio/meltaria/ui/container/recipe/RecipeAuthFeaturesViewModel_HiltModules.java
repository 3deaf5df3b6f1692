/*
 * Registers RecipeAuthFeaturesViewModel with Dagger's maps. BindsModule maps its class key to the
 * view model as a ViewModel, and KeyModule maps the same key to a flag.
 */
package at.privirio.meltaria.ui.container.recipe;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RecipeAuthFeaturesViewModel_HiltModules {
  private RecipeAuthFeaturesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RecipeAuthFeaturesViewModel.class)
    public abstract ViewModel binds(RecipeAuthFeaturesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RecipeAuthFeaturesViewModel.class)
    public static boolean provide() {
      // The flag is a constant true, so callers learn only that the key exists.
      return true;
    }
  }
}
