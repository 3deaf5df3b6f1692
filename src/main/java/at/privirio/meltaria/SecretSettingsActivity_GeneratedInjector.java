/*
 * Declares a single method that takes a SecretSettingsActivity for injection.
 */
package at.privirio.meltaria;

public interface SecretSettingsActivity_GeneratedInjector {
  void injectSecretSettingsActivity(SecretSettingsActivity secretSettingsActivity);
}
