/*
 * Adapts SubscriptionInfoDialogViewModel_HiltModules.KeyModule.provide to Dagger's
 * Factory<Boolean>; get and the static provide both end in that module's constant true.
 */
package at.privirio.meltaria.ui.container.root;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SubscriptionInfoDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SubscriptionInfoDialogViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Hands back the single instance held by InstanceHolder, which Java initializes the first time
    // create reaches it.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SubscriptionInfoDialogViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final SubscriptionInfoDialogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SubscriptionInfoDialogViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
