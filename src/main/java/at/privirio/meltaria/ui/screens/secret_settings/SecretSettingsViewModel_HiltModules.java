/*
 * Registers SecretSettingsViewModel in two Dagger maps keyed lazily by its class: BindsModule maps
 * the key to the instance as a ViewModel, and KeyModule maps it to a marker value.
 */
package at.privirio.meltaria.ui.screens.secret_settings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SecretSettingsViewModel_HiltModules {
  private SecretSettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SecretSettingsViewModel.class)
    public abstract ViewModel binds(SecretSettingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is the constant true, so this entry carries information only through its key.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SecretSettingsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
