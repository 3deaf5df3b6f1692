/*
 * Creates InfographicViewModel from a String id provider and a KnowledgeRepository provider. Each
 * get asks both providers once and hands the results to newInstance, which calls the constructor
 * directly.
 */
package at.privirio.meltaria.ui.screens.infographic;

import at.privirio.meltaria.domain.repository.KnowledgeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InfographicViewModel_Factory implements Factory<InfographicViewModel> {
  /**
   * The id is whatever value the graph's String binding supplies at the moment get runs, so two
   * calls may see different ids if that provider changes.
   */
  private final Provider<String> idProvider;

  private final Provider<KnowledgeRepository> repoProvider;

  public InfographicViewModel_Factory(Provider<String> idProvider,
      Provider<KnowledgeRepository> repoProvider) {
    this.idProvider = idProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public InfographicViewModel get() {
    return newInstance(idProvider.get(), repoProvider.get());
  }

  public static InfographicViewModel_Factory create(Provider<String> idProvider,
      Provider<KnowledgeRepository> repoProvider) {
    return new InfographicViewModel_Factory(idProvider, repoProvider);
  }

  public static InfographicViewModel newInstance(String id, KnowledgeRepository repo) {
    return new InfographicViewModel(id, repo);
  }
}
