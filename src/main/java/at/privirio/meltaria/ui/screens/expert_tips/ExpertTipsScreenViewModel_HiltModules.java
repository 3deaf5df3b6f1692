/*
 * Registers ExpertTipsScreenViewModel with Hilt's view-model maps. BindsModule maps the class key
 * to the injected instance, typed as ViewModel. KeyModule maps the same key to true. Both modules
 * need the same class in their LazyClassKey for the entries to match.
 */
package at.privirio.meltaria.ui.screens.expert_tips;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ExpertTipsScreenViewModel_HiltModules {
  private ExpertTipsScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ExpertTipsScreenViewModel.class)
    public abstract ViewModel binds(ExpertTipsScreenViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ExpertTipsScreenViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
