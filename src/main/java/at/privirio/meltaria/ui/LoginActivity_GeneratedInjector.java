/*
 * Declares one method accepting a LoginActivity, the entry point for its member injection.
 */
package at.privirio.meltaria.ui;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity activity);
}
