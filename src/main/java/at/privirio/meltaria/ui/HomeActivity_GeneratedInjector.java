/*
 * Declares one method accepting a HomeActivity, the entry point for its member injection.
 */
package at.privirio.meltaria.ui;

public interface HomeActivity_GeneratedInjector {
  void injectHomeActivity(HomeActivity activity);
}
