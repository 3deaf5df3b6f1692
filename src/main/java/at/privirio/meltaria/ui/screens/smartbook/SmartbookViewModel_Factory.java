/*
 * Builds SmartbookViewModel from a String id and a KnowledgeRepository. On every get() call each
 * value is read from its own provider and passed to newInstance(), which calls the constructor.
 */
package at.privirio.meltaria.ui.screens.smartbook;

import at.privirio.meltaria.domain.repository.KnowledgeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmartbookViewModel_Factory implements Factory<SmartbookViewModel> {
  private final Provider<String> idProvider;

  private final Provider<KnowledgeRepository> repoProvider;

  public SmartbookViewModel_Factory(Provider<String> idProvider,
      Provider<KnowledgeRepository> repoProvider) {
    this.idProvider = idProvider;
    this.repoProvider = repoProvider;
  }

  /**
   * The id is read before the repository, matching the constructor's parameter order. The factory
   * holds only the two providers, so it can be reused for many calls.
   */
  @Override
  public SmartbookViewModel get() {
    return newInstance(idProvider.get(), repoProvider.get());
  }

  public static SmartbookViewModel_Factory create(Provider<String> idProvider,
      Provider<KnowledgeRepository> repoProvider) {
    return new SmartbookViewModel_Factory(idProvider, repoProvider);
  }

  public static SmartbookViewModel newInstance(String id, KnowledgeRepository repo) {
    return new SmartbookViewModel(id, repo);
  }
}
