/*
 * Supplies FirebaseAnalytics to Dagger by passing the Context from its provider to BaseModule's
 * providesAnalytics.
 */
package at.privirio.meltaria.di.module;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseModule_ProvidesAnalyticsFactory implements Factory<FirebaseAnalytics> {
  private final Provider<Context> contextProvider;

  public BaseModule_ProvidesAnalyticsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    // The module method runs again on every get. This factory holds only the provider, not the
    // analytics object.
    return providesAnalytics(contextProvider.get());
  }

  public static BaseModule_ProvidesAnalyticsFactory create(Provider<Context> contextProvider) {
    return new BaseModule_ProvidesAnalyticsFactory(contextProvider);
  }

  public static FirebaseAnalytics providesAnalytics(Context context) {
    // A null from the module fails here with an exception from checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(BaseModule.INSTANCE.providesAnalytics(context));
  }
}
