/*
 * Builds RecipeViewModel instances for Dagger from eight providers. They supply the recipe id
 * String; use cases for reading, updating, sharing and recording recent recipes and for fetching
 * URLs; an AppFlavorProvider; and a WeekPlannerRepository. create() or the constructor stores the
 * providers, and get() pulls one value from each and passes them, in constructor order, to
 * newInstance, which returns a new view model on every call.
 */
package at.privirio.meltaria.ui.container.recipe;

import at.privirio.meltaria.data.AppFlavorProvider;
import at.privirio.meltaria.domain.repository.WeekPlannerRepository;
import at.privirio.meltaria.domain.usecase.GetMeltaRiaUrlsUseCase;
import at.privirio.meltaria.domain.usecase.ShareUseCase;
import at.privirio.meltaria.domain.usecase.recipe.AddRecentRecipeUseCase;
import at.privirio.meltaria.domain.usecase.recipe.GetRecipeUseCase;
import at.privirio.meltaria.domain.usecase.recipe.UpdateRecipeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecipeViewModel_Factory implements Factory<RecipeViewModel> {
  /**
   * The recipe id arrives only as a plain String here, with no flow of it injected, so the view
   * model receives one fixed value at construction.
   */
  private final Provider<String> recipeIdProvider;

  /**
   * Named getRecipeProvider, but it supplies the GetRecipeUseCase passed as newInstance's
   * getRecipeUseCase argument.
   */
  private final Provider<GetRecipeUseCase> getRecipeProvider;

  private final Provider<UpdateRecipeUseCase> updateRecipeUseCaseProvider;

  private final Provider<ShareUseCase> shareUseCaseProvider;

  private final Provider<AddRecentRecipeUseCase> addRecentRecipeUseCaseProvider;

  private final Provider<GetMeltaRiaUrlsUseCase> getMeltaRiaUrlsUseCaseProvider;

  /**
   * Holds a Provider of AppFlavorProvider, and get() unwraps one level so the view model receives
   * the AppFlavorProvider itself.
   */
  private final Provider<AppFlavorProvider> flavorProvider;

  private final Provider<WeekPlannerRepository> weekPlannerRepositoryProvider;

  public RecipeViewModel_Factory(Provider<String> recipeIdProvider,
      Provider<GetRecipeUseCase> getRecipeProvider,
      Provider<UpdateRecipeUseCase> updateRecipeUseCaseProvider,
      Provider<ShareUseCase> shareUseCaseProvider,
      Provider<AddRecentRecipeUseCase> addRecentRecipeUseCaseProvider,
      Provider<GetMeltaRiaUrlsUseCase> getMeltaRiaUrlsUseCaseProvider,
      Provider<AppFlavorProvider> flavorProvider,
      Provider<WeekPlannerRepository> weekPlannerRepositoryProvider) {
    this.recipeIdProvider = recipeIdProvider;
    this.getRecipeProvider = getRecipeProvider;
    this.updateRecipeUseCaseProvider = updateRecipeUseCaseProvider;
    this.shareUseCaseProvider = shareUseCaseProvider;
    this.addRecentRecipeUseCaseProvider = addRecentRecipeUseCaseProvider;
    this.getMeltaRiaUrlsUseCaseProvider = getMeltaRiaUrlsUseCaseProvider;
    this.flavorProvider = flavorProvider;
    this.weekPlannerRepositoryProvider = weekPlannerRepositoryProvider;
  }

  @Override
  public RecipeViewModel get() {
    // Reads the eight providers from left to right; if any get() throws, no view model is built
    // and the exception reaches the caller.
    return newInstance(recipeIdProvider.get(), getRecipeProvider.get(), updateRecipeUseCaseProvider.get(), shareUseCaseProvider.get(), addRecentRecipeUseCaseProvider.get(), getMeltaRiaUrlsUseCaseProvider.get(), flavorProvider.get(), weekPlannerRepositoryProvider.get());
  }

  public static RecipeViewModel_Factory create(Provider<String> recipeIdProvider,
      Provider<GetRecipeUseCase> getRecipeProvider,
      Provider<UpdateRecipeUseCase> updateRecipeUseCaseProvider,
      Provider<ShareUseCase> shareUseCaseProvider,
      Provider<AddRecentRecipeUseCase> addRecentRecipeUseCaseProvider,
      Provider<GetMeltaRiaUrlsUseCase> getMeltaRiaUrlsUseCaseProvider,
      Provider<AppFlavorProvider> flavorProvider,
      Provider<WeekPlannerRepository> weekPlannerRepositoryProvider) {
    return new RecipeViewModel_Factory(recipeIdProvider, getRecipeProvider, updateRecipeUseCaseProvider, shareUseCaseProvider, addRecentRecipeUseCaseProvider, getMeltaRiaUrlsUseCaseProvider, flavorProvider, weekPlannerRepositoryProvider);
  }

  /**
   * Direct construction path with all eight values already in hand; it does no null checks of its
   * own.
   */
  public static RecipeViewModel newInstance(String recipeId, GetRecipeUseCase getRecipeUseCase,
      UpdateRecipeUseCase updateRecipeUseCase, ShareUseCase shareUseCase,
      AddRecentRecipeUseCase addRecentRecipeUseCase,
      GetMeltaRiaUrlsUseCase getMeltaRiaUrlsUseCase, AppFlavorProvider flavorProvider,
      WeekPlannerRepository weekPlannerRepository) {
    return new RecipeViewModel(recipeId, getRecipeUseCase, updateRecipeUseCase, shareUseCase, addRecentRecipeUseCase, getMeltaRiaUrlsUseCase, flavorProvider, weekPlannerRepository);
  }
}
