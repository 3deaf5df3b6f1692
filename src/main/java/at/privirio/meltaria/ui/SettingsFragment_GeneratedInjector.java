/*
 * Declares one method accepting a SettingsFragment, the entry point for its member injection.
 */
package at.privirio.meltaria.ui;

public interface SettingsFragment_GeneratedInjector {
  void injectSettingsFragment(SettingsFragment fragment);
}
