/*
 * Builds ShoppingListViewModel objects for Dagger. The constructor stores one provider per use
 * case. Each get() call pulls a use case from every provider and hands them to newInstance, which
 * calls the view model constructor. create is a static shortcut for the constructor. newInstance
 * lets callers that already hold the three use cases skip the providers.
 */
package at.privirio.meltaria.ui.screens.shopping;

import at.privirio.meltaria.domain.usecase.shopping.AddToShoppingListUseCase;
import at.privirio.meltaria.domain.usecase.shopping.GetShoppingListUseCase;
import at.privirio.meltaria.domain.usecase.shopping.RemoveFromShoppingListUseCase;
import at.privirio.meltaria.ui.screens.my.shopping.ShoppingListViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShoppingListViewModel_Factory implements Factory<ShoppingListViewModel> {
  private final Provider<GetShoppingListUseCase> getShoppingListUseCaseProvider;

  private final Provider<RemoveFromShoppingListUseCase> removeFromShoppingListUseCaseProvider;

  private final Provider<AddToShoppingListUseCase> addToShoppingListUseCaseProvider;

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
    // The providers are asked in get, remove, add order on every call. Each call returns a fresh
    // view model, but whether use cases are shared between view models depends on how each
    // provider scopes them.
    return newInstance(getShoppingListUseCaseProvider.get(), removeFromShoppingListUseCaseProvider.get(), addToShoppingListUseCaseProvider.get());
  }

  public static ShoppingListViewModel_Factory create(
      Provider<GetShoppingListUseCase> getShoppingListUseCaseProvider,
      Provider<RemoveFromShoppingListUseCase> removeFromShoppingListUseCaseProvider,
      Provider<AddToShoppingListUseCase> addToShoppingListUseCaseProvider) {
    return new ShoppingListViewModel_Factory(getShoppingListUseCaseProvider, removeFromShoppingListUseCaseProvider, addToShoppingListUseCaseProvider);
  }

  /**
   * The arguments go to the constructor in get, remove, add order, so the constructor must take
   * them in that order.
   */
  public static ShoppingListViewModel newInstance(GetShoppingListUseCase getShoppingListUseCase,
      RemoveFromShoppingListUseCase removeFromShoppingListUseCase,
      AddToShoppingListUseCase addToShoppingListUseCase) {
    return new ShoppingListViewModel(getShoppingListUseCase, removeFromShoppingListUseCase, addToShoppingListUseCase);
  }
}
