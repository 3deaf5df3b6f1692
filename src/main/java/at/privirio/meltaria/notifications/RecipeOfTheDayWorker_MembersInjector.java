/*
 * Fills the repository, recipe-of-the-day and FirebaseAnalytics fields of a RecipeOfTheDayWorker
 * that already exists. The three providers are stored at construction and queried only inside
 * injectMembers, so every injection asks each provider again, in a fixed order: repository, recipe
 * of the day, then analytics. The static inject methods each write one field and can be called
 * alone with a value the caller already holds.
 */
package at.privirio.meltaria.notifications;

import at.privirio.meltaria.data.RecipeOfTheDay;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;

import de.meltaria.repository.MeltariaRepository;

import javax.inject.Provider;

public final class RecipeOfTheDayWorker_MembersInjector implements MembersInjector<RecipeOfTheDayWorker> {
  private final Provider<MeltariaRepository> repoProvider;

  private final Provider<RecipeOfTheDay> recipeOfTheDayProvider;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  public RecipeOfTheDayWorker_MembersInjector(Provider<MeltariaRepository> repoProvider,
      Provider<RecipeOfTheDay> recipeOfTheDayProvider,
      Provider<FirebaseAnalytics> analyticsProvider) {
    this.repoProvider = repoProvider;
    this.recipeOfTheDayProvider = recipeOfTheDayProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<RecipeOfTheDayWorker> create(
      Provider<MeltariaRepository> repoProvider,
      Provider<RecipeOfTheDay> recipeOfTheDayProvider,
      Provider<FirebaseAnalytics> analyticsProvider) {
    return new RecipeOfTheDayWorker_MembersInjector(repoProvider, recipeOfTheDayProvider, analyticsProvider);
  }

  /**
   * Assigns straight to the worker's fields, so they must be reachable from this package. Nothing
   * here checks for null, so a provider that returns null leaves that field null.
   */
  @Override
  public void injectMembers(RecipeOfTheDayWorker instance) {
    injectRepo(instance, repoProvider.get());
    injectRecipeOfTheDay(instance, recipeOfTheDayProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Overwrites whatever repository the worker held before.
   */
  public static void injectRepo(RecipeOfTheDayWorker instance, MeltariaRepository repo) {
    instance.repo = repo;
  }

  public static void injectRecipeOfTheDay(RecipeOfTheDayWorker instance,
      RecipeOfTheDay recipeOfTheDay) {
    instance.recipeOfTheDay = recipeOfTheDay;
  }

  public static void injectAnalytics(RecipeOfTheDayWorker instance, FirebaseAnalytics analytics) {
    instance.analytics = analytics;
  }
}
