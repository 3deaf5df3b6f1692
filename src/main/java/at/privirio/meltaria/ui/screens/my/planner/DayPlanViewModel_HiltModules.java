/*
 * Registers DayPlanViewModel with Dagger's class-keyed multibinding maps. BindsModule puts its
 * assisted factory into a map of Object keyed by the view model class, and KeyModule adds a true
 * marker under the same key.
 */
package at.privirio.meltaria.ui.screens.my.planner;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DayPlanViewModel_HiltModules {
  private DayPlanViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DayPlanViewModel.class)
    public abstract Object bind(DayPlanViewModel.DayPlanViewModelFactory factory);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DayPlanViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
