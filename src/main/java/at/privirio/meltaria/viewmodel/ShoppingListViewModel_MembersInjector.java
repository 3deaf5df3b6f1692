/*
 * Supplies an existing ShoppingListViewModel with a MeltariaRepository, asking the provider for it
 * each time injectMembers runs.
 */
package at.privirio.meltaria.viewmodel;

import dagger.MembersInjector;

import de.meltaria.repository.MeltariaRepository;

import javax.inject.Provider;

public final class ShoppingListViewModel_MembersInjector implements MembersInjector<ShoppingListViewModel> {
  private final Provider<MeltariaRepository> repoProvider;

  public ShoppingListViewModel_MembersInjector(Provider<MeltariaRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  public static MembersInjector<ShoppingListViewModel> create(
      Provider<MeltariaRepository> repoProvider) {
    return new ShoppingListViewModel_MembersInjector(repoProvider);
  }

  @Override
  public void injectMembers(ShoppingListViewModel instance) {
    injectRepo(instance, repoProvider.get());
  }

  /**
   * Writes repo directly without a null check. Callers may use this alone to put a different
   * repository in place.
   */
  public static void injectRepo(ShoppingListViewModel instance, MeltariaRepository repo) {
    instance.repo = repo;
  }
}
