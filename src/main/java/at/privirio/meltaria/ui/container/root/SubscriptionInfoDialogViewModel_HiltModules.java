/*
 * Registers SubscriptionInfoDialogViewModel with Hilt through two Dagger modules whose map entries
 * share one lazy class key.
 */
package at.privirio.meltaria.ui.container.root;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SubscriptionInfoDialogViewModel_HiltModules {
  private SubscriptionInfoDialogViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds the concrete view model as a ViewModel map value under its class key; the abstract
     * method needs no body because Dagger implements the binding.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SubscriptionInfoDialogViewModel.class)
    public abstract ViewModel binds(SubscriptionInfoDialogViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SubscriptionInfoDialogViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
