/*
 * Registers SubscriptionCardViewModel in two Dagger maps keyed lazily by its class.
 */
package at.privirio.meltaria.ui.screens.subscription;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SubscriptionCardViewModel_HiltModules {
  private SubscriptionCardViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Unlike the other view models, the key maps to the factory interface, typed as Object,
     * because the view model needs a productType before it can be built.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SubscriptionCardViewModel.class)
    public abstract Object bind(SubscriptionCardViewModel.SubscriptionCardViewModelFactory f);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SubscriptionCardViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
