/*
 * Registers PlannerDayPagerViewModel in Dagger's class-keyed maps. BindsModule maps the class to
 * the view model itself, typed as ViewModel, and KeyModule maps the same class to a true marker.
 */
package at.privirio.meltaria.ui.screens.my.planner;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PlannerDayPagerViewModel_HiltModules {
  private PlannerDayPagerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PlannerDayPagerViewModel.class)
    public abstract ViewModel binds(PlannerDayPagerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PlannerDayPagerViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
