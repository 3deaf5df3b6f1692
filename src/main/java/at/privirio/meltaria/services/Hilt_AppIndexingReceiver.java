package at.privirio.meltaria.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of AppIndexingReceiver. The receiver is injected inside onReceive, so the subclass
 * must call super.onReceive before it uses an injected field.
 */
public abstract class Hilt_AppIndexingReceiver extends BroadcastReceiver {
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  Hilt_AppIndexingReceiver() {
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
          ((AppIndexingReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectAppIndexingReceiver(UnsafeCasts.<AppIndexingReceiver>unsafeCast(this));
          injected = true;
        }
      }
    }
  }
}
