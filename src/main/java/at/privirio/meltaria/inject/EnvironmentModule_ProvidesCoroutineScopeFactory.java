/*
 * Produces a CoroutineScope from a DispatcherProvider by calling providesCoroutineScope on the
 * EnvironmentModule singleton. The factory keeps only the provider. Each get() asks it for a
 * DispatcherProvider and asks the module for a scope anew, so this factory never hands back an
 * earlier scope itself.
 */
package at.privirio.meltaria.inject;

import at.privirio.meltaria.data.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class EnvironmentModule_ProvidesCoroutineScopeFactory implements Factory<CoroutineScope> {
  private final Provider<DispatcherProvider> dispatcherProvider;

  public EnvironmentModule_ProvidesCoroutineScopeFactory(
      Provider<DispatcherProvider> dispatcherProvider) {
    // Despite its name, this field is a Provider of DispatcherProvider, and get() must be called
    // on it to obtain the actual dispatcher source.
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public CoroutineScope get() {
    return providesCoroutineScope(dispatcherProvider.get());
  }

  public static EnvironmentModule_ProvidesCoroutineScopeFactory create(
      Provider<DispatcherProvider> dispatcherProvider) {
    return new EnvironmentModule_ProvidesCoroutineScopeFactory(dispatcherProvider);
  }

  public static CoroutineScope providesCoroutineScope(DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(EnvironmentModule.INSTANCE.providesCoroutineScope(dispatcherProvider));
  }
}
