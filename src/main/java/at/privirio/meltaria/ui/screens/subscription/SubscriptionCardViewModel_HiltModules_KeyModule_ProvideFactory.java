/*
 * Exposes KeyModule's constant true marker for SubscriptionCardViewModel as a Dagger factory.
 * create() always returns one shared instance.
 */
package at.privirio.meltaria.ui.screens.subscription;

import dagger.internal.Factory;

public final class SubscriptionCardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SubscriptionCardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SubscriptionCardViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM builds INSTANCE once, on the first call to create(), and class initialization makes
   * this thread-safe.
   */
  private static final class InstanceHolder {
    private static final SubscriptionCardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SubscriptionCardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
