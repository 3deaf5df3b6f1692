/*
 * Supplies a new HomeScrollUpUseCase on each get(); because the use case has no dependencies, one
 * shared factory instance serves all callers.
 */
package at.privirio.meltaria.domain.usecase;

import dagger.internal.Factory;

public final class HomeScrollUpUseCase_Factory implements Factory<HomeScrollUpUseCase> {
  @Override
  public HomeScrollUpUseCase get() {
    return newInstance();
  }

  public static HomeScrollUpUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HomeScrollUpUseCase newInstance() {
    return new HomeScrollUpUseCase();
  }

  /**
   * The holder class is initialized only when create() first reads INSTANCE, and the JVM makes
   * that class initialization thread-safe.
   */
  private static final class InstanceHolder {
    private static final HomeScrollUpUseCase_Factory INSTANCE = new HomeScrollUpUseCase_Factory();
  }
}
