/*
 * Declares one method accepting an AppIndexingReceiver, the entry point for its member injection.
 */
package at.privirio.meltaria.services;

public interface AppIndexingReceiver_GeneratedInjector {
  void injectAppIndexingReceiver(AppIndexingReceiver receiver);
}
