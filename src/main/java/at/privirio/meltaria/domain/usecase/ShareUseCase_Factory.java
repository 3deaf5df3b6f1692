/*
 * Creates a new ShareUseCase on every get(), while create() always returns the one factory kept in
 * InstanceHolder.
 */
package at.privirio.meltaria.domain.usecase;

import dagger.internal.Factory;

public final class ShareUseCase_Factory implements Factory<ShareUseCase> {
  @Override
  public ShareUseCase get() {
    return newInstance();
  }

  public static ShareUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Takes no arguments because the ShareUseCase constructor called here needs none.
   */
  public static ShareUseCase newInstance() {
    return new ShareUseCase();
  }

  private static final class InstanceHolder {
    private static final ShareUseCase_Factory INSTANCE = new ShareUseCase_Factory();
  }
}
