/*
 * Sets the repo field of an AppIndexingReceiver from a provider, acting as a Dagger
 * MembersInjector. injectMembers fetches one repository per call and delegates to the static
 * injectRepo.
 */
package at.privirio.meltaria.services;

import dagger.MembersInjector;

import de.meltaria.repository.MeltariaRepository;

import javax.inject.Provider;

public final class AppIndexingReceiver_MembersInjector implements MembersInjector<AppIndexingReceiver> {
  private final Provider<MeltariaRepository> repoProvider;

  public AppIndexingReceiver_MembersInjector(Provider<MeltariaRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  public static MembersInjector<AppIndexingReceiver> create(
      Provider<MeltariaRepository> repoProvider) {
    return new AppIndexingReceiver_MembersInjector(repoProvider);
  }

  @Override
  public void injectMembers(AppIndexingReceiver instance) {
    injectRepo(instance, repoProvider.get());
  }

  /**
   * Writes the field directly, so repo must stay visible to this package rather than private.
   */
  public static void injectRepo(AppIndexingReceiver instance, MeltariaRepository repo) {
    instance.repo = repo;
  }
}
