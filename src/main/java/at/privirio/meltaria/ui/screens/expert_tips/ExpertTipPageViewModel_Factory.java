/*
 * Constructs ExpertTipPageViewModel from a caller-supplied page index and a KnowledgeRepository
 * taken from a provider. The class does not implement Factory, because the index arrives as an
 * argument to get. Each call reads the provider again before calling newInstance.
 */
package at.privirio.meltaria.ui.screens.expert_tips;

import at.privirio.meltaria.domain.repository.KnowledgeRepository;

import javax.inject.Provider;

public final class ExpertTipPageViewModel_Factory {
  private final Provider<KnowledgeRepository> repoProvider;

  public ExpertTipPageViewModel_Factory(Provider<KnowledgeRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  public ExpertTipPageViewModel get(int index) {
    return newInstance(index, repoProvider.get());
  }

  public static ExpertTipPageViewModel_Factory create(
      Provider<KnowledgeRepository> repoProvider) {
    return new ExpertTipPageViewModel_Factory(repoProvider);
  }

  public static ExpertTipPageViewModel newInstance(int index, KnowledgeRepository repo) {
    return new ExpertTipPageViewModel(index, repo);
  }
}
