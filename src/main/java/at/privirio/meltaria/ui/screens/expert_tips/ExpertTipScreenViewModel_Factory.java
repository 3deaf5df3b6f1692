/*
 * Builds ExpertTipScreenViewModel from a String id and a KnowledgeRepository, both pulled from
 * providers. create stores the two providers. get reads each provider afresh and hands the values
 * to newInstance, which only calls the constructor.
 */
package at.privirio.meltaria.ui.screens.expert_tips;

import at.privirio.meltaria.domain.repository.KnowledgeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExpertTipScreenViewModel_Factory implements Factory<ExpertTipScreenViewModel> {
  /**
   * The id is read on every get. A provider that returns different values therefore gives later
   * view models different ids.
   */
  private final Provider<String> idProvider;

  private final Provider<KnowledgeRepository> repoProvider;

  public ExpertTipScreenViewModel_Factory(Provider<String> idProvider,
      Provider<KnowledgeRepository> repoProvider) {
    this.idProvider = idProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public ExpertTipScreenViewModel get() {
    return newInstance(idProvider.get(), repoProvider.get());
  }

  public static ExpertTipScreenViewModel_Factory create(Provider<String> idProvider,
      Provider<KnowledgeRepository> repoProvider) {
    return new ExpertTipScreenViewModel_Factory(idProvider, repoProvider);
  }

  public static ExpertTipScreenViewModel newInstance(String id, KnowledgeRepository repo) {
    return new ExpertTipScreenViewModel(id, repo);
  }
}
