/*
 * Builds DataHelper objects for Dagger's dependency graph from four providers: a Context, a
 * MeltariaApi, a MeltariaRepository and MeltariaSettings. The graph can keep a factory made by
 * create and call get each time it needs an instance. It can also call newInstance directly when
 * it already holds the four values.
 */
package at.privirio.meltaria.data;

import android.content.Context;

import dagger.internal.Factory;

import de.meltaria.api.MeltariaApi;
import de.meltaria.repository.MeltariaRepository;
import de.meltaria.repository.MeltariaSettings;

import javax.inject.Provider;

public final class DataHelper_Factory implements Factory<DataHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<MeltariaApi> apiProvider;

  private final Provider<MeltariaRepository> repoProvider;

  private final Provider<MeltariaSettings> settingsProvider;

  public DataHelper_Factory(
      Provider<Context> contextProvider,
      Provider<MeltariaApi> apiProvider,
      Provider<MeltariaRepository> repoProvider,
      Provider<MeltariaSettings> settingsProvider) {
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.repoProvider = repoProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public DataHelper get() {
    // Each call asks every provider again, in the constructor's parameter order, and builds a new
    // DataHelper. Whether those values are shared depends on how the providers are scoped.
    return newInstance(contextProvider.get(), apiProvider.get(), repoProvider.get(), settingsProvider.get());
  }

  public static DataHelper_Factory create(Provider<Context> contextProvider,
      Provider<MeltariaApi> apiProvider, Provider<MeltariaRepository> repoProvider,
      Provider<MeltariaSettings> settingsProvider) {
    return new DataHelper_Factory(contextProvider, apiProvider, repoProvider, settingsProvider);
  }

  public static DataHelper newInstance(Context context, MeltariaApi api,
      MeltariaRepository repo, MeltariaSettings settings) {
    return new DataHelper(context, api, repo, settings);
  }
}
