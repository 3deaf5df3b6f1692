/*
 * Declares one method accepting a FilterListActivity, the entry point for its member injection.
 */
package at.privirio.meltaria.ui;

public interface FilterListActivity_GeneratedInjector {
  void injectFilterListActivity(FilterListActivity activity);
}
