/*
 * Registers ExpertTipScreenViewModel with Hilt's view-model maps. BindsModule exposes the injected
 * view model as a ViewModel, keyed by its class. KeyModule adds true under the same key. The
 * private constructors stop either holder class from being instantiated.
 */
package at.privirio.meltaria.ui.screens.expert_tips;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ExpertTipScreenViewModel_HiltModules {
  private ExpertTipScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ExpertTipScreenViewModel.class)
    public abstract ViewModel binds(ExpertTipScreenViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ExpertTipScreenViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
