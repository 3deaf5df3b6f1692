/*
 * Dagger factory for the KeyModule marker of KnowledgeOverviewViewModel. Both get and provide
 * delegate to KeyModule.provide, so they return true.
 */
package at.privirio.meltaria.ui.screens.knowledge;

import dagger.internal.Factory;

public final class KnowledgeOverviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static KnowledgeOverviewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return KnowledgeOverviewViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The single instance is built the first time create runs, and JVM class initialization does
   * this only once.
   */
  private static final class InstanceHolder {
    private static final KnowledgeOverviewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new KnowledgeOverviewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
