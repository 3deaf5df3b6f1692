/*
 * Adds MyOverviewViewModel to two Dagger map multibindings keyed lazily by its class. KeyModule
 * puts a true marker into a Boolean map, and BindsModule exposes the view model as a ViewModel
 * entry under the same key.
 */
package at.privirio.meltaria.ui.screens.my.cookbook;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MyOverviewViewModel_HiltModules {
  private MyOverviewViewModel_HiltModules() {}

  @Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(MyOverviewViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(MyOverviewViewModel.class)
    public abstract ViewModel binds(MyOverviewViewModel vm);
  }
}
