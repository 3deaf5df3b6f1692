/*
 * Gives an existing MainViewModel its repository: injectMembers asks the provider for a
 * MeltariaRepository and hands it to injectRepo.
 */
package at.privirio.meltaria.viewmodel;

import dagger.MembersInjector;

import de.meltaria.repository.MeltariaRepository;

import javax.inject.Provider;

public final class MainViewModel_MembersInjector implements MembersInjector<MainViewModel> {
  private final Provider<MeltariaRepository> repoProvider;

  public MainViewModel_MembersInjector(Provider<MeltariaRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  public static MembersInjector<MainViewModel> create(Provider<MeltariaRepository> repoProvider) {
    return new MainViewModel_MembersInjector(repoProvider);
  }

  @Override
  public void injectMembers(MainViewModel instance) {
    injectRepo(instance, repoProvider.get());
  }

  /**
   * Plain field assignment of the reference, with no null check, so the view model shares the
   * object the caller passed.
   */
  public static void injectRepo(MainViewModel instance, MeltariaRepository repo) {
    instance.repo = repo;
  }
}
