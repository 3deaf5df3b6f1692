/*
 * Supplies RecipePlannerViewModel instances through Dagger's Factory interface from three
 * providers: a String id, the recipe repository and the week planner repository. Each get reads
 * all three providers and passes their values in that order to newInstance. That method is the
 * single spot where the constructor is called, so a new view model is built on each call.
 */
package at.privirio.meltaria.ui.screens.my.planner;

import at.privirio.meltaria.domain.repository.RecipeRepository;
import at.privirio.meltaria.domain.repository.WeekPlannerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecipePlannerViewModel_Factory implements Factory<RecipePlannerViewModel> {
  /**
   * The id comes from the graph as a String, so no caller argument is needed at creation.
   */
  private final Provider<String> idProvider;

  private final Provider<RecipeRepository> recipeRepositoryProvider;

  private final Provider<WeekPlannerRepository> plannerRepositoryProvider;

  public RecipePlannerViewModel_Factory(Provider<String> idProvider,
      Provider<RecipeRepository> recipeRepositoryProvider,
      Provider<WeekPlannerRepository> plannerRepositoryProvider) {
    this.idProvider = idProvider;
    this.recipeRepositoryProvider = recipeRepositoryProvider;
    this.plannerRepositoryProvider = plannerRepositoryProvider;
  }

  @Override
  public RecipePlannerViewModel get() {
    return newInstance(idProvider.get(), recipeRepositoryProvider.get(), plannerRepositoryProvider.get());
  }

  public static RecipePlannerViewModel_Factory create(
      javax.inject.Provider<String> idProvider,
      javax.inject.Provider<RecipeRepository> recipeRepositoryProvider,
      javax.inject.Provider<WeekPlannerRepository> plannerRepositoryProvider) {
    return new RecipePlannerViewModel_Factory(idProvider, recipeRepositoryProvider, plannerRepositoryProvider);
  }

  /**
   * Static, so callers that already hold the three values can build the view model directly.
   */
  public static RecipePlannerViewModel newInstance(String id, RecipeRepository recipeRepository,
      WeekPlannerRepository plannerRepository) {
    return new RecipePlannerViewModel(id, recipeRepository, plannerRepository);
  }
}
