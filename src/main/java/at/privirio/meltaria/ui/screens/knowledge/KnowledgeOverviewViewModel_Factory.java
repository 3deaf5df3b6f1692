/*
 * Creates KnowledgeOverviewViewModel for Dagger from a single KnowledgeRepository provider. Each
 * get asks that provider for a value and passes it to newInstance, which calls the view model
 * constructor.
 */
package at.privirio.meltaria.ui.screens.knowledge;

import at.privirio.meltaria.domain.repository.KnowledgeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KnowledgeOverviewViewModel_Factory implements Factory<KnowledgeOverviewViewModel> {
  private final Provider<KnowledgeRepository> repoProvider;

  public KnowledgeOverviewViewModel_Factory(Provider<KnowledgeRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public KnowledgeOverviewViewModel get() {
    // The repository is fetched from the provider on every call, not when the factory is
    // constructed.
    return newInstance(repoProvider.get());
  }

  public static KnowledgeOverviewViewModel_Factory create(
      Provider<KnowledgeRepository> repoProvider) {
    return new KnowledgeOverviewViewModel_Factory(repoProvider);
  }

  public static KnowledgeOverviewViewModel newInstance(KnowledgeRepository repo) {
    return new KnowledgeOverviewViewModel(repo);
  }
}
