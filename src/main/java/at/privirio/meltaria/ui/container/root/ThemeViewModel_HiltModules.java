/*
 * Registers ThemeViewModel with Hilt through two Dagger modules that add map entries under the
 * same lazy class key.
 */
package at.privirio.meltaria.ui.container.root;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ThemeViewModel_HiltModules {
  private ThemeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ThemeViewModel.class)
    public abstract ViewModel binds(ThemeViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Supplies a constant true under ThemeViewModel's key, alongside the ViewModel binding in
     * BindsModule.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ThemeViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
