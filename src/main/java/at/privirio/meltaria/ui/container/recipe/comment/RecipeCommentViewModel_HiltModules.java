/*
 * Registers RecipeCommentViewModel with Hilt through two Dagger modules whose map entries share
 * the same lazy class key: one maps it as a ViewModel, the other maps it to a boolean flag.
 */
package at.privirio.meltaria.ui.container.recipe.comment;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RecipeCommentViewModel_HiltModules {
  private RecipeCommentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RecipeCommentViewModel.class)
    public abstract ViewModel binds(RecipeCommentViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RecipeCommentViewModel.class)
    public static boolean provide() {
      // The flag is the constant true, so this entry records only that the key exists.
      return true;
    }
  }
}
