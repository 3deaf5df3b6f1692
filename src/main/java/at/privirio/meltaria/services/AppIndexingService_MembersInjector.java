/*
 * Injects a MeltariaRepository into the repo field of an AppIndexingService. create wraps a
 * provider, and injectMembers fetches a value from it on every call.
 */
package at.privirio.meltaria.services;

import dagger.MembersInjector;

import de.meltaria.repository.MeltariaRepository;

import javax.inject.Provider;

public final class AppIndexingService_MembersInjector
    implements MembersInjector<AppIndexingService> {
  private final Provider<MeltariaRepository> repoProvider;

  public AppIndexingService_MembersInjector(Provider<MeltariaRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  public static MembersInjector<AppIndexingService> create(
      Provider<MeltariaRepository> repoProvider) {
    return new AppIndexingService_MembersInjector(repoProvider);
  }

  @Override
  public void injectMembers(AppIndexingService instance) {
    injectRepo(instance, repoProvider.get());
  }

  /**
   * Static, so a caller that already holds a repository can set the field directly without going
   * through a provider.
   */
  public static void injectRepo(
      AppIndexingService instance, MeltariaRepository repo) {
    instance.repo = repo;
  }
}
