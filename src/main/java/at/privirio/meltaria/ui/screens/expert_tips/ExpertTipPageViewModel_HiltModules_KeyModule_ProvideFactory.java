/*
 * Supplies the flag from ExpertTipPageViewModel_HiltModules.KeyModule as a Factory of Boolean.
 * create returns one shared instance held in InstanceHolder, which is initialised only on first
 * access. get boxes the true value that provide returns.
 */
package at.privirio.meltaria.ui.screens.expert_tips;

import dagger.internal.Factory;

public final class ExpertTipPageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ExpertTipPageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ExpertTipPageViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ExpertTipPageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ExpertTipPageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
