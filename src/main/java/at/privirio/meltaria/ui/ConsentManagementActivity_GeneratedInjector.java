/*
 * Declares one method accepting a ConsentManagementActivity, the entry point for its member
 * injection.
 */
package at.privirio.meltaria.ui;

public interface ConsentManagementActivity_GeneratedInjector {
  void injectConsentManagementActivity(ConsentManagementActivity activity);
}
