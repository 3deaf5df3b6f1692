/*
 * Supplies FirebaseCrashlytics to Dagger from BaseModule's providesCrashlytics. The factory has no
 * inputs, so create always returns the single factory held in InstanceHolder.
 */
package at.privirio.meltaria.di.module;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseModule_ProvidesCrashlyticsFactory implements Factory<FirebaseCrashlytics> {
  @Override
  public FirebaseCrashlytics get() {
    return providesCrashlytics();
  }

  public static BaseModule_ProvidesCrashlyticsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseCrashlytics providesCrashlytics() {
    return Preconditions.checkNotNullFromProvides(BaseModule.INSTANCE.providesCrashlytics());
  }

  /**
   * The JVM initializes this holder class the first time create reads INSTANCE, so the factory is
   * built lazily and only once.
   */
  private static final class InstanceHolder {
    private static final BaseModule_ProvidesCrashlyticsFactory INSTANCE = new BaseModule_ProvidesCrashlyticsFactory();
  }
}
