/*
 * Supplies the DispatcherProvider from EnvironmentModule. That module method takes no inputs, so
 * the factory has no fields and a single instance of it serves every caller.
 */
package at.privirio.meltaria.inject;

import at.privirio.meltaria.data.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EnvironmentModule_ProvideDispatcherProviderFactory implements Factory<DispatcherProvider> {
  @Override
  public DispatcherProvider get() {
    return provideDispatcherProvider();
  }

  public static EnvironmentModule_ProvideDispatcherProviderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DispatcherProvider provideDispatcherProvider() {
    return Preconditions.checkNotNullFromProvides(EnvironmentModule.INSTANCE.provideDispatcherProvider());
  }

  /**
   * The holder class is loaded only on the first create() call. The JVM's class initialization
   * then builds INSTANCE exactly once and is thread-safe without locking.
   */
  private static final class InstanceHolder {
    private static final EnvironmentModule_ProvideDispatcherProviderFactory INSTANCE = new EnvironmentModule_ProvideDispatcherProviderFactory();
  }
}
