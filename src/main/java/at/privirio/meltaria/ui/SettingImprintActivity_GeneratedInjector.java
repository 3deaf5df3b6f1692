/*
 * Declares one method accepting a SettingImprintActivity, the entry point for its member
 * injection.
 */
package at.privirio.meltaria.ui;

public interface SettingImprintActivity_GeneratedInjector {
  void injectSettingImprintActivity(SettingImprintActivity activity);
}
