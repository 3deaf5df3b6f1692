/*
 * Declares one method accepting a RecipeActivity, the entry point for its member injection.
 */
package at.privirio.meltaria.ui;

public interface RecipeActivity_GeneratedInjector {
  void injectRecipeActivity(RecipeActivity activity);
}
