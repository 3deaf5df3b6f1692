/*
 * Fills the repo and api fields of a RecipeOfTheDayBroadcastReceiver as a Dagger MembersInjector.
 * The instance holds one provider per field. injectMembers pulls a value from each provider and
 * hands it to the matching static setter, which callers may also use directly.
 */
package at.privirio.meltaria.notifications;

import dagger.MembersInjector;

import de.meltaria.api.MeltariaApi;
import de.meltaria.repository.MeltariaRepository;

import javax.inject.Provider;

public final class RecipeOfTheDayBroadcastReceiver_MembersInjector implements MembersInjector<RecipeOfTheDayBroadcastReceiver> {
  private final Provider<MeltariaRepository> repoProvider;

  private final Provider<MeltariaApi> apiProvider;

  public RecipeOfTheDayBroadcastReceiver_MembersInjector(
      Provider<MeltariaRepository> repoProvider, Provider<MeltariaApi> apiProvider) {
    this.repoProvider = repoProvider;
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<RecipeOfTheDayBroadcastReceiver> create(
      Provider<MeltariaRepository> repoProvider, Provider<MeltariaApi> apiProvider) {
    return new RecipeOfTheDayBroadcastReceiver_MembersInjector(repoProvider, apiProvider);
  }

  /**
   * Calls get on each provider for every injection, so whether receivers share a repository or api
   * depends on how those providers are scoped; repo is assigned before api.
   */
  @Override
  public void injectMembers(RecipeOfTheDayBroadcastReceiver instance) {
    injectRepo(instance, repoProvider.get());
    injectApi(instance, apiProvider.get());
  }

  public static void injectRepo(RecipeOfTheDayBroadcastReceiver instance,
      MeltariaRepository repo) {
    instance.repo = repo;
  }

  public static void injectApi(RecipeOfTheDayBroadcastReceiver instance, MeltariaApi api) {
    instance.api = api;
  }
}
