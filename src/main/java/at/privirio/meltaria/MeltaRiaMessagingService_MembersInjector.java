/*
 * Fills the dispatcher field of MeltaRiaMessagingService. create wraps a DispatcherProvider
 * provider; injectMembers resolves that provider and passes the result to injectDispatcher, which
 * writes the field directly.
 */
package at.privirio.meltaria;

import at.privirio.meltaria.data.DispatcherProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Performs field injection for MeltaRiaMessagingService. Fields stay unset until injectMembers
 * runs, so the service must not use them earlier.
 */
public final class MeltaRiaMessagingService_MembersInjector implements MembersInjector<MeltaRiaMessagingService> {
  private final Provider<DispatcherProvider> dispatcherProvider;

  public MeltaRiaMessagingService_MembersInjector(
      Provider<DispatcherProvider> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  public static MembersInjector<MeltaRiaMessagingService> create(
      Provider<DispatcherProvider> dispatcherProvider) {
    return new MeltaRiaMessagingService_MembersInjector(dispatcherProvider);
  }

  @Override
  public void injectMembers(MeltaRiaMessagingService instance) {
    // get() runs on every injectMembers call, so whether services share one dispatcher depends on
    // how the provider is scoped.
    injectDispatcher(instance, dispatcherProvider.get());
  }

  public static void injectDispatcher(MeltaRiaMessagingService instance,
      DispatcherProvider dispatcher) {
    instance.dispatcher = dispatcher;
  }
}
