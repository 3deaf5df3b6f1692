/*
 * Builds RecipeAuthFeaturesViewModel instances for Dagger from eleven providers. Two of them carry
 * the recipe id, once as a StateFlow of String and once as a plain String, and the other nine
 * supply use cases for cookbooks, sign-in state, notes, ratings, comment reports and the shopping
 * list. The providers are fixed at construction. get() reads all of them in one fixed order and
 * passes the values to newInstance, which calls the view model constructor directly, so each get()
 * returns a new view model built from whatever the providers give at that moment.
 */
package at.privirio.meltaria.ui.container.recipe;

import at.privirio.meltaria.domain.usecase.auth.IsSignedInUseCase;
import at.privirio.meltaria.domain.usecase.cookbook.MyCookbookOverviewUseCase;
import at.privirio.meltaria.domain.usecase.cookbook.MyCookbookUseCase;
import at.privirio.meltaria.domain.usecase.recipe.GetRecipeNotesUseCase;
import at.privirio.meltaria.domain.usecase.recipe.GetRecipeRatingUseCase;
import at.privirio.meltaria.domain.usecase.recipe.ReportCommentUseCase;
import at.privirio.meltaria.domain.usecase.recipe.SetRecipeNotesUseCase;
import at.privirio.meltaria.domain.usecase.recipe.SubmitRecipeRatingUseCase;
import at.privirio.meltaria.domain.usecase.shopping.AddToShoppingListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.flow.StateFlow;

public final class RecipeAuthFeaturesViewModel_Factory implements Factory<RecipeAuthFeaturesViewModel> {
  /**
   * Supplies the recipe id as a StateFlow, which lets the view model observe the id over time; the
   * plain String provider below supplies the id on its own.
   */
  private final Provider<StateFlow<String>> recipeIdFlowProvider;

  private final Provider<String> recipeIdProvider;

  private final Provider<MyCookbookUseCase> myCookbookUseCaseProvider;

  /**
   * The field is named cookbookOverviewUseCaseProvider, while the matching newInstance parameter
   * is myCookbookOverviewUseCase; only their position in the argument lists links them.
   */
  private final Provider<MyCookbookOverviewUseCase> cookbookOverviewUseCaseProvider;

  private final Provider<IsSignedInUseCase> isSignedInUseCaseProvider;

  private final Provider<GetRecipeNotesUseCase> getRecipeNotesUseCaseProvider;

  private final Provider<SetRecipeNotesUseCase> setRecipeNotesUseCaseProvider;

  private final Provider<GetRecipeRatingUseCase> getRecipeRatingUseCaseProvider;

  private final Provider<SubmitRecipeRatingUseCase> submitRecipeRatingUseCaseProvider;

  private final Provider<ReportCommentUseCase> reportCommentUseCaseProvider;

  private final Provider<AddToShoppingListUseCase> addToShoppingListUseCaseProvider;

  /**
   * Stores each provider without calling it, so no dependency is created until get() runs;
   * create() and get() depend on this parameter order.
   */
  public RecipeAuthFeaturesViewModel_Factory(
      Provider<StateFlow<String>> recipeIdFlowProvider, Provider<String> recipeIdProvider,
      Provider<MyCookbookUseCase> myCookbookUseCaseProvider,
      Provider<MyCookbookOverviewUseCase> cookbookOverviewUseCaseProvider,
      Provider<IsSignedInUseCase> isSignedInUseCaseProvider,
      Provider<GetRecipeNotesUseCase> getRecipeNotesUseCaseProvider,
      Provider<SetRecipeNotesUseCase> setRecipeNotesUseCaseProvider,
      Provider<GetRecipeRatingUseCase> getRecipeRatingUseCaseProvider,
      Provider<SubmitRecipeRatingUseCase> submitRecipeRatingUseCaseProvider,
      Provider<ReportCommentUseCase> reportCommentUseCaseProvider,
      Provider<AddToShoppingListUseCase> addToShoppingListUseCaseProvider) {
    this.recipeIdFlowProvider = recipeIdFlowProvider;
    this.recipeIdProvider = recipeIdProvider;
    this.myCookbookUseCaseProvider = myCookbookUseCaseProvider;
    this.cookbookOverviewUseCaseProvider = cookbookOverviewUseCaseProvider;
    this.isSignedInUseCaseProvider = isSignedInUseCaseProvider;
    this.getRecipeNotesUseCaseProvider = getRecipeNotesUseCaseProvider;
    this.setRecipeNotesUseCaseProvider = setRecipeNotesUseCaseProvider;
    this.getRecipeRatingUseCaseProvider = getRecipeRatingUseCaseProvider;
    this.submitRecipeRatingUseCaseProvider = submitRecipeRatingUseCaseProvider;
    this.reportCommentUseCaseProvider = reportCommentUseCaseProvider;
    this.addToShoppingListUseCaseProvider = addToShoppingListUseCaseProvider;
  }

  @Override
  public RecipeAuthFeaturesViewModel get() {
    // Calls each provider's get() from left to right in constructor order; the flow and the plain
    // id come from separate provider calls, and nothing here compares them.
    return newInstance(recipeIdFlowProvider.get(), recipeIdProvider.get(), myCookbookUseCaseProvider.get(), cookbookOverviewUseCaseProvider.get(), isSignedInUseCaseProvider.get(), getRecipeNotesUseCaseProvider.get(), setRecipeNotesUseCaseProvider.get(), getRecipeRatingUseCaseProvider.get(), submitRecipeRatingUseCaseProvider.get(), reportCommentUseCaseProvider.get(), addToShoppingListUseCaseProvider.get());
  }

  /**
   * Static entry point that matches the constructor one for one and adds no checks, so a null
   * provider is stored and throws NullPointerException only when get() calls it.
   */
  public static RecipeAuthFeaturesViewModel_Factory create(
      Provider<StateFlow<String>> recipeIdFlowProvider, Provider<String> recipeIdProvider,
      Provider<MyCookbookUseCase> myCookbookUseCaseProvider,
      Provider<MyCookbookOverviewUseCase> cookbookOverviewUseCaseProvider,
      Provider<IsSignedInUseCase> isSignedInUseCaseProvider,
      Provider<GetRecipeNotesUseCase> getRecipeNotesUseCaseProvider,
      Provider<SetRecipeNotesUseCase> setRecipeNotesUseCaseProvider,
      Provider<GetRecipeRatingUseCase> getRecipeRatingUseCaseProvider,
      Provider<SubmitRecipeRatingUseCase> submitRecipeRatingUseCaseProvider,
      Provider<ReportCommentUseCase> reportCommentUseCaseProvider,
      Provider<AddToShoppingListUseCase> addToShoppingListUseCaseProvider) {
    return new RecipeAuthFeaturesViewModel_Factory(recipeIdFlowProvider, recipeIdProvider, myCookbookUseCaseProvider, cookbookOverviewUseCaseProvider, isSignedInUseCaseProvider, getRecipeNotesUseCaseProvider, setRecipeNotesUseCaseProvider, getRecipeRatingUseCaseProvider, submitRecipeRatingUseCaseProvider, reportCommentUseCaseProvider, addToShoppingListUseCaseProvider);
  }

  /**
   * Builds the view model from values already in hand, with no providers involved, and passes the
   * arguments to the constructor in the order they arrive.
   */
  public static RecipeAuthFeaturesViewModel newInstance(StateFlow<String> recipeIdFlow,
      String recipeId, MyCookbookUseCase myCookbookUseCase,
      MyCookbookOverviewUseCase myCookbookOverviewUseCase, IsSignedInUseCase isSignedInUseCase,
      GetRecipeNotesUseCase getRecipeNotesUseCase, SetRecipeNotesUseCase setRecipeNotesUseCase,
      GetRecipeRatingUseCase getRecipeRatingUseCase,
      SubmitRecipeRatingUseCase submitRecipeRatingUseCase,
      ReportCommentUseCase reportCommentUseCase, AddToShoppingListUseCase addToShoppingListUseCase) {
    return new RecipeAuthFeaturesViewModel(recipeIdFlow, recipeId, myCookbookUseCase, myCookbookOverviewUseCase, isSignedInUseCase, getRecipeNotesUseCase, setRecipeNotesUseCase, getRecipeRatingUseCase, submitRecipeRatingUseCase, reportCommentUseCase, addToShoppingListUseCase);
  }
}
