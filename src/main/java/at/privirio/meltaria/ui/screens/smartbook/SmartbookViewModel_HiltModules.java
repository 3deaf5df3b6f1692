/*
 * Registers SmartbookViewModel in two Dagger maps keyed lazily by its class: BindsModule maps the
 * key to the instance as a ViewModel, and KeyModule maps it to a marker.
 */
package at.privirio.meltaria.ui.screens.smartbook;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SmartbookViewModel_HiltModules {
  private SmartbookViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SmartbookViewModel.class)
    public abstract ViewModel binds(SmartbookViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns the constant true, so the entry is meaningful only through its key.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SmartbookViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
