/*
 * Declares one method accepting a ShoppingListActivity, the entry point for its member injection.
 */
package at.privirio.meltaria.ui;

public interface ShoppingListActivity_GeneratedInjector {
  void injectShoppingListActivity(ShoppingListActivity activity);
}
