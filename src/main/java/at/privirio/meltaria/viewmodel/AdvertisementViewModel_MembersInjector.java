/*
 * Sets the repository field of an existing AdvertisementViewModel from a provider that is queried
 * each time injectMembers runs.
 */
package at.privirio.meltaria.viewmodel;

import dagger.MembersInjector;

import de.meltaria.repository.MeltariaRepository;

import javax.inject.Provider;

public final class AdvertisementViewModel_MembersInjector implements MembersInjector<AdvertisementViewModel> {
  private final Provider<MeltariaRepository> repoProvider;

  public AdvertisementViewModel_MembersInjector(Provider<MeltariaRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  public static MembersInjector<AdvertisementViewModel> create(
      Provider<MeltariaRepository> repoProvider) {
    return new AdvertisementViewModel_MembersInjector(repoProvider);
  }

  @Override
  public void injectMembers(AdvertisementViewModel instance) {
    injectRepo(instance, repoProvider.get());
  }

  /**
   * Writes the field directly, so repo must be non-private and reachable from this package. A null
   * value is stored as is.
   */
  public static void injectRepo(AdvertisementViewModel instance, MeltariaRepository repo) {
    instance.repo = repo;
  }
}
