/*
 * Registers CollectionScreenViewModel in two Dagger maps under one lazy class key. BindsModule
 * supplies the ViewModel as a ViewModel value, and KeyModule supplies a constant true, so the key
 * can be listed without constructing the ViewModel or its dependencies.
 */
package at.privirio.meltaria.ui.container.search.collections;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CollectionScreenViewModel_HiltModules {
  private CollectionScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CollectionScreenViewModel.class)
    public abstract ViewModel binds(CollectionScreenViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CollectionScreenViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
