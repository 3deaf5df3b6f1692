/*
 * Declares one method accepting a RecipeListActivity, the entry point for its member injection.
 */
package at.privirio.meltaria.ui;

public interface RecipeListActivity_GeneratedInjector {
  void injectRecipeListActivity(RecipeListActivity activity);
}
