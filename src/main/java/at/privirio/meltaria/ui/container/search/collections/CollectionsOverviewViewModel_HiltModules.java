/*
 * Places CollectionsOverviewViewModel into two Dagger maps that use the same lazily loaded class
 * key. BindsModule maps the key to the ViewModel instance. KeyModule maps it to a value that is
 * always true, so a lookup learns only that the class is registered.
 */
package at.privirio.meltaria.ui.container.search.collections;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CollectionsOverviewViewModel_HiltModules {
  private CollectionsOverviewViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CollectionsOverviewViewModel.class)
    public abstract ViewModel binds(CollectionsOverviewViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CollectionsOverviewViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
