/*
 * Sets the repository of an existing RecipesQueryViewModel from the stored provider whenever
 * injectMembers is called.
 */
package at.privirio.meltaria.viewmodel;

import dagger.MembersInjector;

import de.meltaria.repository.MeltariaRepository;

import javax.inject.Provider;

public final class RecipesQueryViewModel_MembersInjector implements MembersInjector<RecipesQueryViewModel> {
  private final Provider<MeltariaRepository> repoProvider;

  public RecipesQueryViewModel_MembersInjector(Provider<MeltariaRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  public static MembersInjector<RecipesQueryViewModel> create(
      Provider<MeltariaRepository> repoProvider) {
    return new RecipesQueryViewModel_MembersInjector(repoProvider);
  }

  @Override
  public void injectMembers(RecipesQueryViewModel instance) {
    injectRepo(instance, repoProvider.get());
  }

  /**
   * The field is written directly, so it must be accessible from this package. Any previous value
   * is replaced, even by null.
   */
  public static void injectRepo(RecipesQueryViewModel instance, MeltariaRepository repo) {
    instance.repo = repo;
  }
}
