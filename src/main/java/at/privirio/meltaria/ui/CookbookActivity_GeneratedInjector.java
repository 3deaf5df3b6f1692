/*
 * Declares one method accepting a CookbookActivity, the entry point for its member injection.
 */
package at.privirio.meltaria.ui;

public interface CookbookActivity_GeneratedInjector {
  void injectCookbookActivity(CookbookActivity activity);
}
