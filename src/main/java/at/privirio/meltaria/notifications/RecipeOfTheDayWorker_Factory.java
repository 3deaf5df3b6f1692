/*
 * Builds RecipeOfTheDayWorker objects from runtime arguments plus injected ones. Provider fields
 * hold the sources for the repository, RecipeOfTheDay and FirebaseAnalytics values. get combines
 * these with a Context and WorkerParameters supplied by the caller and passes all five to
 * newInstance, which calls the worker constructor.
 */
package at.privirio.meltaria.notifications;

import android.content.Context;

import androidx.work.WorkerParameters;

import at.privirio.meltaria.data.RecipeOfTheDay;

import com.google.firebase.analytics.FirebaseAnalytics;

import de.meltaria.repository.MeltariaRepository;

import javax.inject.Provider;

public final class RecipeOfTheDayWorker_Factory {
  private final Provider<MeltariaRepository> repoProvider;

  private final Provider<RecipeOfTheDay> recipeOfTheDayProvider;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  public RecipeOfTheDayWorker_Factory(Provider<MeltariaRepository> repoProvider,
      Provider<RecipeOfTheDay> recipeOfTheDayProvider,
      Provider<FirebaseAnalytics> analyticsProvider) {
    this.repoProvider = repoProvider;
    this.recipeOfTheDayProvider = recipeOfTheDayProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Each call asks every provider anew, so the worker receives fresh or shared dependencies
   * according to how those providers are scoped. The argument order must match the worker
   * constructor.
   */
  public RecipeOfTheDayWorker get(Context context, WorkerParameters params) {
    return newInstance(context, params, repoProvider.get(), recipeOfTheDayProvider.get(), analyticsProvider.get());
  }

  public static RecipeOfTheDayWorker_Factory create(Provider<MeltariaRepository> repoProvider,
      Provider<RecipeOfTheDay> recipeOfTheDayProvider,
      Provider<FirebaseAnalytics> analyticsProvider) {
    return new RecipeOfTheDayWorker_Factory(repoProvider, recipeOfTheDayProvider, analyticsProvider);
  }

  public static RecipeOfTheDayWorker newInstance(Context context, WorkerParameters params,
      MeltariaRepository repo, RecipeOfTheDay recipeOfTheDay, FirebaseAnalytics analytics) {
    return new RecipeOfTheDayWorker(context, params, repo, recipeOfTheDay, analytics);
  }
}
