/*
 * Declares one method accepting a SettingPrivacyActivity, the entry point for its member
 * injection.
 */
package at.privirio.meltaria.ui;

public interface SettingPrivacyActivity_GeneratedInjector {
  void injectSettingPrivacyActivity(SettingPrivacyActivity activity);
}
