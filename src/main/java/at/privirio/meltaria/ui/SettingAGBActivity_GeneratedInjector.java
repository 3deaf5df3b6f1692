/*
 * Declares one method accepting a SettingAGBActivity, the entry point for its member injection.
 */
package at.privirio.meltaria.ui;

public interface SettingAGBActivity_GeneratedInjector {
  void injectSettingAGBActivity(SettingAGBActivity activity);
}
