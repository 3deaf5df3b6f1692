/*
 * Registers AdvertisementViewModel in two Dagger maps under the same lazily resolved class key:
 * BindsModule maps it to its ViewModel instance, and KeyModule maps it to a Boolean.
 */
package at.privirio.meltaria.ui.container.ads;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AdvertisementViewModel_HiltModules {
  private AdvertisementViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AdvertisementViewModel.class)
    public abstract ViewModel binds(AdvertisementViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AdvertisementViewModel.class)
    public static boolean provide() {
      // The value is always true, so only the presence of the key carries information.
      return true;
    }
  }
}
