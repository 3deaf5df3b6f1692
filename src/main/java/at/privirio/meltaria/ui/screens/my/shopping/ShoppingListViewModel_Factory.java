/*
 * Builds ShoppingListViewModel objects from three use-case providers (get-list, remove-from-list,
 * add-to-list) for Dagger's Factory interface. Either the constructor or create stores the
 * providers, and nothing else. Each get call pulls one value from every provider and hands the
 * three, in a fixed order, to newInstance, which runs the view model constructor. Because only the
 * final provider references are held, one factory can serve any number of get calls.
 */
package at.privirio.meltaria.ui.screens.my.shopping;

import at.privirio.meltaria.domain.usecase.shopping.AddToShoppingListUseCase;
import at.privirio.meltaria.domain.usecase.shopping.GetShoppingListUseCase;
import at.privirio.meltaria.domain.usecase.shopping.RemoveFromShoppingListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShoppingListViewModel_Factory implements Factory<ShoppingListViewModel> {
  private final Provider<GetShoppingListUseCase> getShoppingListUseCaseProvider;

  private final Provider<RemoveFromShoppingListUseCase> removeFromShoppingListUseCaseProvider;

  private final Provider<AddToShoppingListUseCase> addToShoppingListUseCaseProvider;

  /**
   * Stores the providers without calling them, so no use case is resolved until get runs.
   */
  public ShoppingListViewModel_Factory(
      Provider<GetShoppingListUseCase> getShoppingListUseCaseProvider,
      Provider<RemoveFromShoppingListUseCase> removeFromShoppingListUseCaseProvider,
      Provider<AddToShoppingListUseCase> addToShoppingListUseCaseProvider) {
    this.getShoppingListUseCaseProvider = getShoppingListUseCaseProvider;
    this.removeFromShoppingListUseCaseProvider = removeFromShoppingListUseCaseProvider;
    this.addToShoppingListUseCaseProvider = addToShoppingListUseCaseProvider;
  }

  @Override
  public ShoppingListViewModel get() {
    // The providers are asked on every call rather than once at construction, so each view model
    // receives whatever its providers return at that moment. The argument order (get, remove, add)
    // must match newInstance's parameters, and those must match ShoppingListViewModel's
    // constructor.
    return newInstance(getShoppingListUseCaseProvider.get(), removeFromShoppingListUseCaseProvider.get(), addToShoppingListUseCaseProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same argument order and the same result.
   */
  public static ShoppingListViewModel_Factory create(
      Provider<GetShoppingListUseCase> getShoppingListUseCaseProvider,
      Provider<RemoveFromShoppingListUseCase> removeFromShoppingListUseCaseProvider,
      Provider<AddToShoppingListUseCase> addToShoppingListUseCaseProvider) {
    return new ShoppingListViewModel_Factory(getShoppingListUseCaseProvider, removeFromShoppingListUseCaseProvider, addToShoppingListUseCaseProvider);
  }

  /**
   * Builds the view model from use cases already in hand, with no providers. get routes through
   * here, so the constructor call is written in only one place.
   */
  public static ShoppingListViewModel newInstance(GetShoppingListUseCase getShoppingListUseCase,
      RemoveFromShoppingListUseCase removeFromShoppingListUseCase,
      AddToShoppingListUseCase addToShoppingListUseCase) {
    return new ShoppingListViewModel(getShoppingListUseCase, removeFromShoppingListUseCase, addToShoppingListUseCase);
  }
}
