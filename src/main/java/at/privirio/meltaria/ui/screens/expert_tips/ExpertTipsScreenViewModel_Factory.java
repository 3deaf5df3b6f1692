/*
 * Builds ExpertTipsScreenViewModel from three values drawn from providers: a knowledge item index
 * and an initial index, both Strings, and a KnowledgeRepository. The factory keeps the three
 * providers passed to create. get reads each one on every call and passes the values to
 * newInstance in constructor order.
 */
package at.privirio.meltaria.ui.screens.expert_tips;

import at.privirio.meltaria.domain.repository.KnowledgeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExpertTipsScreenViewModel_Factory implements Factory<ExpertTipsScreenViewModel> {
  private final Provider<String> knowledgeItemIndexProvider;

  /**
   * Both index providers have the type Provider<String>, so the compiler cannot catch them being
   * swapped. The argument order in create, the constructor and newInstance must stay aligned, or
   * the knowledge item index and the initial index would silently trade places.
   */
  private final Provider<String> initialIndexProvider;

  private final Provider<KnowledgeRepository> repoProvider;

  public ExpertTipsScreenViewModel_Factory(Provider<String> knowledgeItemIndexProvider,
      Provider<String> initialIndexProvider, Provider<KnowledgeRepository> repoProvider) {
    this.knowledgeItemIndexProvider = knowledgeItemIndexProvider;
    this.initialIndexProvider = initialIndexProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public ExpertTipsScreenViewModel get() {
    return newInstance(knowledgeItemIndexProvider.get(), initialIndexProvider.get(), repoProvider.get());
  }

  public static ExpertTipsScreenViewModel_Factory create(
      Provider<String> knowledgeItemIndexProvider, Provider<String> initialIndexProvider,
      Provider<KnowledgeRepository> repoProvider) {
    return new ExpertTipsScreenViewModel_Factory(knowledgeItemIndexProvider, initialIndexProvider, repoProvider);
  }

  public static ExpertTipsScreenViewModel newInstance(String knowledgeItemIndex,
      String initialIndex, KnowledgeRepository repo) {
    return new ExpertTipsScreenViewModel(knowledgeItemIndex, initialIndex, repo);
  }
}
