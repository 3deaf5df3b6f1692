/*
 * Registers PlanerListViewModel in Dagger's class-keyed maps. The bind method maps the class to
 * its assisted factory, and the KeyModule provider maps the same class to true as an availability
 * marker.
 */
package at.privirio.meltaria.ui.screens.my.planner;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PlanerListViewModel_HiltModules {
  private PlanerListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PlanerListViewModel.class)
    public abstract Object bind(PlanerListViewModel.PlanerListViewModelFactory factory);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PlanerListViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
