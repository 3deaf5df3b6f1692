/*
 * Registers ProfileEditViewModel in two Dagger map multibindings keyed by its class: one maps the
 * key to the injected instance as a ViewModel, and the other maps it to a true marker.
 */
package at.privirio.meltaria.ui.screens.profile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ProfileEditViewModel_HiltModules {
  /**
   * The class only nests modules, so its private constructor prevents instantiation.
   */
  private ProfileEditViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ProfileEditViewModel.class)
    public abstract ViewModel binds(ProfileEditViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Supplies the Boolean entry for the same key. The method has no inputs and always returns
     * true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ProfileEditViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
