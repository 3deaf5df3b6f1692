/*
 * Registers SubscriptionViewModel in two Dagger maps keyed lazily by its class: BindsModule maps
 * the key to the instance as a ViewModel, and KeyModule maps it to a marker value.
 */
package at.privirio.meltaria.ui.screens.subscription;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SubscriptionViewModel_HiltModules {
  private SubscriptionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SubscriptionViewModel.class)
    public abstract ViewModel binds(SubscriptionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is always true, so this entry carries information only through its key.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SubscriptionViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
