/*
 * Builds RecipeCommentViewModel instances for Dagger from five providers: a recipe id string, two
 * StateFlow<String> sources for the recipe id and the comment id, and the recipe-loading and
 * comment-submitting use cases. Dagger calls create once to wrap the providers, then calls get
 * each time a view model is needed. get pulls one value from each provider and hands them to
 * newInstance, which calls the constructor.
 */
package at.privirio.meltaria.ui.container.recipe.comment;

import at.privirio.meltaria.domain.usecase.recipe.GetRecipeUseCase;
import at.privirio.meltaria.domain.usecase.recipe.SubmitCommentUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.flow.StateFlow;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RecipeCommentViewModel_Factory implements Factory<RecipeCommentViewModel> {
  private final Provider<String> recipeIdProvider;

  private final Provider<StateFlow<String>> recipeIdFlowProvider;

  // Has the same type as recipeIdFlowProvider, so the compiler cannot catch the two being swapped;
  // their positions in the constructor, create and newInstance must stay in step.
  private final Provider<StateFlow<String>> commentIdFlowProvider;

  private final Provider<GetRecipeUseCase> getRecipeProvider;

  private final Provider<SubmitCommentUseCase> submitCommentUseCaseProvider;

  public RecipeCommentViewModel_Factory(Provider<String> recipeIdProvider,
      Provider<StateFlow<String>> recipeIdFlowProvider,
      Provider<StateFlow<String>> commentIdFlowProvider,
      Provider<GetRecipeUseCase> getRecipeProvider,
      Provider<SubmitCommentUseCase> submitCommentUseCaseProvider) {
    this.recipeIdProvider = recipeIdProvider;
    this.recipeIdFlowProvider = recipeIdFlowProvider;
    this.commentIdFlowProvider = commentIdFlowProvider;
    this.getRecipeProvider = getRecipeProvider;
    this.submitCommentUseCaseProvider = submitCommentUseCaseProvider;
  }

  @Override
  public RecipeCommentViewModel get() {
    // Every call constructs a fresh view model, querying the providers in constructor-argument
    // order.
    return newInstance(recipeIdProvider.get(), recipeIdFlowProvider.get(), commentIdFlowProvider.get(), getRecipeProvider.get(), submitCommentUseCaseProvider.get());
  }

  public static RecipeCommentViewModel_Factory create(Provider<String> recipeIdProvider,
      Provider<StateFlow<String>> recipeIdFlowProvider,
      Provider<StateFlow<String>> commentIdFlowProvider,
      Provider<GetRecipeUseCase> getRecipeProvider,
      Provider<SubmitCommentUseCase> submitCommentUseCaseProvider) {
    return new RecipeCommentViewModel_Factory(recipeIdProvider, recipeIdFlowProvider, commentIdFlowProvider, getRecipeProvider, submitCommentUseCaseProvider);
  }

  public static RecipeCommentViewModel newInstance(String recipeId,
      StateFlow<String> recipeIdFlow, StateFlow<String> commentIdFlow, GetRecipeUseCase gruc,
      SubmitCommentUseCase scuc) {
    return new RecipeCommentViewModel(recipeId, recipeIdFlow, commentIdFlow, gruc, scuc);
  }
}
