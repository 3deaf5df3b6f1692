/*
 * Declares one method accepting a SettingsActivity, the entry point for its member injection.
 */
package at.privirio.meltaria.ui;

public interface SettingsActivity_GeneratedInjector {
  void injectSettingsActivity(SettingsActivity activity);
}
