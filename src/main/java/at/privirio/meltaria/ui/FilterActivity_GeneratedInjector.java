/*
 * Declares one method accepting a FilterActivity, the entry point for its member injection.
 */
package at.privirio.meltaria.ui;

public interface FilterActivity_GeneratedInjector {
  void injectFilterActivity(FilterActivity activity);
}
