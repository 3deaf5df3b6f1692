/*
 * Implemented by ServiceC so it can inject the messaging service.
 */
package at.privirio.meltaria;

public interface MeltaRiaMessagingService_GeneratedInjector {
  void injectMeltaRiaMessagingService(MeltaRiaMessagingService meltaRiaMessagingService);
}
