/*
 * Supplies Crashlytics with no dependencies: create always returns one shared factory, but each
 * get call builds a new Crashlytics.
 */
package at.privirio.meltaria.data;

import dagger.internal.Factory;

public final class Crashlytics_Factory implements Factory<Crashlytics> {
  @Override
  public Crashlytics get() {
    return newInstance();
  }

  public static Crashlytics_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Crashlytics newInstance() {
    return new Crashlytics();
  }

  /**
   * The JVM initializes this holder on first access, so INSTANCE is created once, when create
   * first reads it.
   */
  private static final class InstanceHolder {
    private static final Crashlytics_Factory INSTANCE = new Crashlytics_Factory();
  }
}
