/*
 * Gives an existing CookbookViewModel its MeltariaRepository, fetched from the stored provider on
 * each injectMembers call.
 */
package at.privirio.meltaria.viewmodel;

import dagger.MembersInjector;

import de.meltaria.repository.MeltariaRepository;

import javax.inject.Provider;

public final class CookbookViewModel_MembersInjector implements MembersInjector<CookbookViewModel> {
  private final Provider<MeltariaRepository> repoProvider;

  public CookbookViewModel_MembersInjector(Provider<MeltariaRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  public static MembersInjector<CookbookViewModel> create(
      Provider<MeltariaRepository> repoProvider) {
    return new CookbookViewModel_MembersInjector(repoProvider);
  }

  @Override
  public void injectMembers(CookbookViewModel instance) {
    injectRepo(instance, repoProvider.get());
  }

  /**
   * Assigns the field directly and overwrites any earlier value, with no null check.
   */
  public static void injectRepo(CookbookViewModel instance, MeltariaRepository repo) {
    instance.repo = repo;
  }
}
