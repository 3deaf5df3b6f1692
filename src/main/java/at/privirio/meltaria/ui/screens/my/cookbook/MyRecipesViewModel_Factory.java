/*
 * Creates MyRecipesViewModel for Dagger from four providers: a category id String, a StateFlow of
 * category ids, a search use case and a by-category use case. Each get asks all four providers, in
 * parameter order, and passes the results to newInstance, which calls the view model constructor.
 * The factory stores only the providers, so every call builds a new view model from whatever
 * values the providers return then.
 */
package at.privirio.meltaria.ui.screens.my.cookbook;

import at.privirio.meltaria.domain.usecase.cookbook.MyCookbookByCategoryUseCase;
import at.privirio.meltaria.domain.usecase.cookbook.MyCookbookSearchUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.flow.StateFlow;

public final class MyRecipesViewModel_Factory implements Factory<MyRecipesViewModel> {
  /**
   * This provider supplies a single String taken once when get runs. The value does not change
   * later for that view model.
   */
  private final Provider<String> categoryIdProvider;

  /**
   * Unlike the plain id above, this StateFlow lets the view model observe category id changes
   * after it has been built. The factory passes both, unchanged and unrelated to each other.
   */
  private final Provider<StateFlow<String>> categoryIdFlowProvider;

  private final Provider<MyCookbookSearchUseCase> myCookbookSearchUseCaseProvider;

  private final Provider<MyCookbookByCategoryUseCase> myCookbookByCategoryUseCaseProvider;

  public MyRecipesViewModel_Factory(Provider<String> categoryIdProvider,
      Provider<StateFlow<String>> categoryIdFlowProvider,
      Provider<MyCookbookSearchUseCase> myCookbookSearchUseCaseProvider,
      Provider<MyCookbookByCategoryUseCase> myCookbookByCategoryUseCaseProvider) {
    this.categoryIdProvider = categoryIdProvider;
    this.categoryIdFlowProvider = categoryIdFlowProvider;
    this.myCookbookSearchUseCaseProvider = myCookbookSearchUseCaseProvider;
    this.myCookbookByCategoryUseCaseProvider = myCookbookByCategoryUseCaseProvider;
  }

  @Override
  public MyRecipesViewModel get() {
    // The String id and the StateFlow come from separate providers. The factory does not check
    // that the flow's current value matches the id.
    return newInstance(categoryIdProvider.get(), categoryIdFlowProvider.get(), myCookbookSearchUseCaseProvider.get(), myCookbookByCategoryUseCaseProvider.get());
  }

  public static MyRecipesViewModel_Factory create(Provider<String> categoryIdProvider,
      Provider<StateFlow<String>> categoryIdFlowProvider,
      Provider<MyCookbookSearchUseCase> myCookbookSearchUseCaseProvider,
      Provider<MyCookbookByCategoryUseCase> myCookbookByCategoryUseCaseProvider) {
    return new MyRecipesViewModel_Factory(categoryIdProvider, categoryIdFlowProvider, myCookbookSearchUseCaseProvider, myCookbookByCategoryUseCaseProvider);
  }

  /**
   * The parameter order must match the constructor, because both leading arguments are
   * distinguished only by type: a String and a StateFlow of String.
   */
  public static MyRecipesViewModel newInstance(String categoryId, StateFlow<String> categoryIdFlow,
      MyCookbookSearchUseCase myCookbookSearchUseCase,
      MyCookbookByCategoryUseCase myCookbookByCategoryUseCase) {
    return new MyRecipesViewModel(categoryId, categoryIdFlow, myCookbookSearchUseCase, myCookbookByCategoryUseCase);
  }
}
