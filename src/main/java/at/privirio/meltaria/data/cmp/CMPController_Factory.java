/*
 * Builds a CMPController from a Context, a ConsentManagerConfig, an SpConfig and the
 * MeltaRiaUserStore. The constructor stores the four providers, and only get queries them. get
 * evaluates them left to right and passes the results to newInstance. newInstance is a plain
 * constructor call that can be used without providers.
 */
package at.privirio.meltaria.data.cmp;

import android.content.Context;

import at.privirio.meltaria.data.MeltaRiaUserStore;
import at.privirio.meltaria.domain.model.ConsentManagerConfig;

import com.sourcepoint.cmplibrary.model.exposed.SpConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CMPController_Factory implements Factory<CMPController> {
  private final Provider<Context> contextProvider;

  private final Provider<ConsentManagerConfig> configProvider;

  /**
   * Supplies the consent library's SpConfig. It is resolved in the same call as the app's own
   * ConsentManagerConfig, so the controller receives both configs together.
   */
  private final Provider<SpConfig> spConfigProvider;

  private final Provider<MeltaRiaUserStore> userStoreProvider;

  public CMPController_Factory(Provider<Context> contextProvider,
      Provider<ConsentManagerConfig> configProvider, Provider<SpConfig> spConfigProvider,
      Provider<MeltaRiaUserStore> userStoreProvider) {
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.spConfigProvider = spConfigProvider;
    this.userStoreProvider = userStoreProvider;
  }

  @Override
  public CMPController get() {
    // A new controller is built on every call.
    return newInstance(contextProvider.get(), configProvider.get(), spConfigProvider.get(), userStoreProvider.get());
  }

  public static CMPController_Factory create(Provider<Context> contextProvider,
      Provider<ConsentManagerConfig> configProvider, Provider<SpConfig> spConfigProvider,
      Provider<MeltaRiaUserStore> userStoreProvider) {
    return new CMPController_Factory(contextProvider, configProvider, spConfigProvider, userStoreProvider);
  }

  public static CMPController newInstance(Context context, ConsentManagerConfig config,
      SpConfig spConfig, MeltaRiaUserStore userStore) {
    return new CMPController(context, config, spConfig, userStore);
  }
}
