/*
 * Exposes the true flag from ExpertTipsScreenViewModel_HiltModules.KeyModule as a Factory of
 * Boolean. create hands out one shared instance, built on first use through the nested
 * InstanceHolder class. Both get and the static provide delegate to KeyModule.provide.
 */
package at.privirio.meltaria.ui.screens.expert_tips;

import dagger.internal.Factory;

public final class ExpertTipsScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ExpertTipsScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ExpertTipsScreenViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ExpertTipsScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ExpertTipsScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
