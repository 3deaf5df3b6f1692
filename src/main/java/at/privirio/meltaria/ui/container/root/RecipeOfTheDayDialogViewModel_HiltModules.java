/*
 * Registers RecipeOfTheDayDialogViewModel with Hilt through two Dagger modules that add map
 * entries under the same lazy class key.
 */
package at.privirio.meltaria.ui.container.root;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RecipeOfTheDayDialogViewModel_HiltModules {
  private RecipeOfTheDayDialogViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the concrete view model as a ViewModel map value, so it is reachable by its class key
     * without a hand-written provider.
     */
    @Binds
    @IntoMap
    @LazyClassKey(RecipeOfTheDayDialogViewModel.class)
    public abstract ViewModel binds(RecipeOfTheDayDialogViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RecipeOfTheDayDialogViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
