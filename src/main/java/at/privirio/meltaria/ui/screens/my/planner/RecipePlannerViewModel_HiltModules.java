/*
 * Registers RecipePlannerViewModel in Dagger's class-keyed maps. BindsModule binds the class to
 * the view model as a ViewModel, and KeyModule binds it to a true availability marker.
 */
package at.privirio.meltaria.ui.screens.my.planner;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RecipePlannerViewModel_HiltModules {
  private RecipePlannerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RecipePlannerViewModel.class)
    public abstract ViewModel binds(RecipePlannerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RecipePlannerViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
