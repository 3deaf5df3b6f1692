/*
 * Declares one method accepting a LastViewedActivity, the entry point for its member injection.
 */
package at.privirio.meltaria.ui;

public interface LastViewedActivity_GeneratedInjector {
  void injectLastViewedActivity(LastViewedActivity activity);
}
