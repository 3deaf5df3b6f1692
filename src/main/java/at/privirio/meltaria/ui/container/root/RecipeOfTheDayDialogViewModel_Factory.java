/*
 * Builds RecipeOfTheDayDialogViewModel instances for Dagger from a MeltaRiaUserStore provider and
 * a RecipeOfTheDayDialogUseCase provider. create wraps the two providers once. Each get call then
 * draws one value from each and passes them to newInstance, which invokes the constructor.
 */
package at.privirio.meltaria.ui.container.root;

import at.privirio.meltaria.data.MeltaRiaUserStore;
import at.privirio.meltaria.domain.usecase.RecipeOfTheDayDialogUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RecipeOfTheDayDialogViewModel_Factory implements Factory<RecipeOfTheDayDialogViewModel> {
  private final Provider<MeltaRiaUserStore> userStoreProvider;

  private final Provider<RecipeOfTheDayDialogUseCase> recipeOfTheDayDialogUseCaseProvider;

  public RecipeOfTheDayDialogViewModel_Factory(
      Provider<MeltaRiaUserStore> userStoreProvider,
      Provider<RecipeOfTheDayDialogUseCase> recipeOfTheDayDialogUseCaseProvider) {
    this.userStoreProvider = userStoreProvider;
    this.recipeOfTheDayDialogUseCaseProvider = recipeOfTheDayDialogUseCaseProvider;
  }

  @Override
  public RecipeOfTheDayDialogViewModel get() {
    // A new view model is constructed on every call, whatever the providers themselves return.
    return newInstance(userStoreProvider.get(), recipeOfTheDayDialogUseCaseProvider.get());
  }

  public static RecipeOfTheDayDialogViewModel_Factory create(
      Provider<MeltaRiaUserStore> userStoreProvider,
      Provider<RecipeOfTheDayDialogUseCase> recipeOfTheDayDialogUseCaseProvider) {
    return new RecipeOfTheDayDialogViewModel_Factory(userStoreProvider, recipeOfTheDayDialogUseCaseProvider);
  }

  // Usable without a factory instance: takes the already-resolved store and use case in
  // constructor order and calls the constructor directly.
  public static RecipeOfTheDayDialogViewModel newInstance(MeltaRiaUserStore store,
      RecipeOfTheDayDialogUseCase rotdduc) {
    return new RecipeOfTheDayDialogViewModel(store, rotdduc);
  }
}
