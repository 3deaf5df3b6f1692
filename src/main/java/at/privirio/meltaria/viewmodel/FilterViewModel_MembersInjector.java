/*
 * Fills an existing FilterViewModel with a DataHelper and a MeltariaRepository, each taken from
 * its own provider. injectMembers sets the data helper first and the repository second. The static
 * helpers let a caller set either field alone from a value it already has.
 */
package at.privirio.meltaria.viewmodel;

import at.privirio.meltaria.data.DataHelper;

import dagger.MembersInjector;

import de.meltaria.repository.MeltariaRepository;

import javax.inject.Provider;

public final class FilterViewModel_MembersInjector implements MembersInjector<FilterViewModel> {
  private final Provider<DataHelper> dataHelperProvider;

  private final Provider<MeltariaRepository> repoProvider;

  public FilterViewModel_MembersInjector(Provider<DataHelper> dataHelperProvider,
      Provider<MeltariaRepository> repoProvider) {
    this.dataHelperProvider = dataHelperProvider;
    this.repoProvider = repoProvider;
  }

  public static MembersInjector<FilterViewModel> create(Provider<DataHelper> dataHelperProvider,
      Provider<MeltariaRepository> repoProvider) {
    return new FilterViewModel_MembersInjector(dataHelperProvider, repoProvider);
  }

  @Override
  public void injectMembers(FilterViewModel instance) {
    injectDataHelper(instance, dataHelperProvider.get());
    injectRepo(instance, repoProvider.get());
  }

  /**
   * Both helpers write fields directly, so the view model's fields must be visible from this
   * package.
   */
  public static void injectDataHelper(FilterViewModel instance, DataHelper dataHelper) {
    instance.dataHelper = dataHelper;
  }

  public static void injectRepo(FilterViewModel instance, MeltariaRepository repo) {
    instance.repo = repo;
  }
}
