/*
 * Injects the receiver on its first onReceive, taking the component from the context handed to
 * that call; later broadcasts skip the work.
 */
package at.privirio.meltaria.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of RecipeOfTheDayBroadcastReceiver. The receiver is injected inside onReceive, so the
 * subclass must call super.onReceive before it uses an injected field.
 */
public abstract class Hilt_RecipeOfTheDayBroadcastReceiver extends BroadcastReceiver {
  /**
   * Volatile so the unlocked first check sees a true written by another thread's finished
   * injection.
   */
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  Hilt_RecipeOfTheDayBroadcastReceiver() {
    super();
  }

  @CallSuper
  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
  }

  protected void inject(Context context) {
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          ((RecipeOfTheDayBroadcastReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectRecipeOfTheDayBroadcastReceiver(UnsafeCasts.<RecipeOfTheDayBroadcastReceiver>unsafeCast(this));
          // Set only after the injector returns, so a failed injection is tried again on the next
          // broadcast and no thread sees true before the fields are filled.
          injected = true;
        }
      }
    }
  }
}
