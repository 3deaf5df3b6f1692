/*
 * Fills the API client, repository and settings fields of an existing SplashViewModel from three
 * providers. injectMembers fetches and assigns them in a fixed order (api, repo, settings) and
 * queries every provider again on each call. The three static helpers each write one field
 * directly and can be used alone when the caller already holds the value.
 */
package at.privirio.meltaria.viewmodel;

import dagger.MembersInjector;

import de.meltaria.api.MeltariaApi;
import de.meltaria.repository.MeltariaRepository;
import de.meltaria.repository.MeltariaSettings;

import javax.inject.Provider;

public final class SplashViewModel_MembersInjector implements MembersInjector<SplashViewModel> {
  private final Provider<MeltariaApi> apiProvider;

  private final Provider<MeltariaRepository> repoProvider;

  private final Provider<MeltariaSettings> settingsProvider;

  public SplashViewModel_MembersInjector(Provider<MeltariaApi> apiProvider,
      Provider<MeltariaRepository> repoProvider,
      Provider<MeltariaSettings> settingsProvider) {
    this.apiProvider = apiProvider;
    this.repoProvider = repoProvider;
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<SplashViewModel> create(Provider<MeltariaApi> apiProvider,
      Provider<MeltariaRepository> repoProvider,
      Provider<MeltariaSettings> settingsProvider) {
    return new SplashViewModel_MembersInjector(apiProvider, repoProvider, settingsProvider);
  }

  @Override
  public void injectMembers(SplashViewModel instance) {
    injectApi(instance, apiProvider.get());
    injectRepo(instance, repoProvider.get());
    injectSettings(instance, settingsProvider.get());
  }

  /**
   * Like the other two helpers, this stores the reference unchecked, so a null api is kept as
   * null.
   */
  public static void injectApi(SplashViewModel instance, MeltariaApi api) {
    instance.api = api;
  }

  public static void injectRepo(SplashViewModel instance, MeltariaRepository repo) {
    instance.repo = repo;
  }

  public static void injectSettings(SplashViewModel instance, MeltariaSettings settings) {
    instance.settings = settings;
  }
}
