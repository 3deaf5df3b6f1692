/*
 * Injects the MeltariaRepository into an existing LastViewedViewModel, querying the provider on
 * every injectMembers call.
 */
package at.privirio.meltaria.viewmodel;

import dagger.MembersInjector;

import de.meltaria.repository.MeltariaRepository;

import javax.inject.Provider;

public final class LastViewedViewModel_MembersInjector implements MembersInjector<LastViewedViewModel> {
  private final Provider<MeltariaRepository> repoProvider;

  public LastViewedViewModel_MembersInjector(Provider<MeltariaRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  public static MembersInjector<LastViewedViewModel> create(
      Provider<MeltariaRepository> repoProvider) {
    return new LastViewedViewModel_MembersInjector(repoProvider);
  }

  @Override
  public void injectMembers(LastViewedViewModel instance) {
    injectRepo(instance, repoProvider.get());
  }

  /**
   * Writes repo directly. Injecting twice replaces the first repository with the second, and a
   * null result is stored unchecked.
   */
  public static void injectRepo(LastViewedViewModel instance, MeltariaRepository repo) {
    instance.repo = repo;
  }
}
