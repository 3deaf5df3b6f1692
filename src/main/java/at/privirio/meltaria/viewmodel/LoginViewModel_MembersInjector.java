/*
 * Assigns a MeltariaRepository from the stored provider to the repo field of an existing
 * LoginViewModel.
 */
package at.privirio.meltaria.viewmodel;

import dagger.MembersInjector;

import de.meltaria.repository.MeltariaRepository;

import javax.inject.Provider;

public final class LoginViewModel_MembersInjector implements MembersInjector<LoginViewModel> {
  private final Provider<MeltariaRepository> repoProvider;

  public LoginViewModel_MembersInjector(Provider<MeltariaRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  public static MembersInjector<LoginViewModel> create(
      Provider<MeltariaRepository> repoProvider) {
    return new LoginViewModel_MembersInjector(repoProvider);
  }

  @Override
  public void injectMembers(LoginViewModel instance) {
    injectRepo(instance, repoProvider.get());
  }

  /**
   * Static, so a caller with a repository in hand can set it without building this injector. No
   * null check is made.
   */
  public static void injectRepo(LoginViewModel instance, MeltariaRepository repo) {
    instance.repo = repo;
  }
}
