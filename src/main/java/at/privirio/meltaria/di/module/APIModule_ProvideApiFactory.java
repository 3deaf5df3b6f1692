/*
 * Supplies the MeltariaApi from APIModule's provideApi to Dagger. The factory has no inputs, so
 * create hands out one shared instance held in a lazily loaded nested class.
 */
package at.privirio.meltaria.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.meltaria.api.MeltariaApi;

public final class APIModule_ProvideApiFactory implements Factory<MeltariaApi> {
  @Override
  public MeltariaApi get() {
    return provideApi();
  }

  public static APIModule_ProvideApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MeltariaApi provideApi() {
    // checkNotNullFromProvides throws if the module method returns null.
    return Preconditions.checkNotNullFromProvides(APIModule.INSTANCE.provideApi());
  }

  private static final class InstanceHolder {
    private static final APIModule_ProvideApiFactory INSTANCE = new APIModule_ProvideApiFactory();
  }
}
