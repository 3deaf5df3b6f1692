/*
 * Registers ExpertTipPageViewModel under its class key in two Hilt maps. BindsModule stores the
 * ExpertTipPageViewModelFactory, typed as Object, instead of a view model, so a lookup under this
 * key returns the factory, which must then be given an index. KeyModule adds the matching true
 * flag.
 */
package at.privirio.meltaria.ui.screens.expert_tips;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ExpertTipPageViewModel_HiltModules {
  private ExpertTipPageViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ExpertTipPageViewModel.class)
    public abstract Object bind(ExpertTipPageViewModel.ExpertTipPageViewModelFactory f);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ExpertTipPageViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
