/*
 * Declares one method accepting a RecipeOfTheDayBroadcastReceiver, the entry point for its member
 * injection.
 */
package at.privirio.meltaria.notifications;

public interface RecipeOfTheDayBroadcastReceiver_GeneratedInjector {
  void injectRecipeOfTheDayBroadcastReceiver(RecipeOfTheDayBroadcastReceiver receiver);
}
