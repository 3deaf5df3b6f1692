/*
 * Creates RemoveFromShoppingListUseCase objects for Dagger. The constructor and create() only
 * store the repository provider. Each get() then pulls a repository from it and builds a new use
 * case through newInstance, so nothing is shared between calls at this level.
 */
package at.privirio.meltaria.domain.usecase.shopping;

import at.privirio.meltaria.domain.repository.ShoppingListRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoveFromShoppingListUseCase_Factory implements Factory<RemoveFromShoppingListUseCase> {
  private final Provider<ShoppingListRepository> repositoryProvider;

  public RemoveFromShoppingListUseCase_Factory(Provider<ShoppingListRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RemoveFromShoppingListUseCase get() {
    // The provider's get() runs before the constructor, so a failure in resolving the repository
    // surfaces here.
    return newInstance(repositoryProvider.get());
  }

  public static RemoveFromShoppingListUseCase_Factory create(
      Provider<ShoppingListRepository> repositoryProvider) {
    return new RemoveFromShoppingListUseCase_Factory(repositoryProvider);
  }

  public static RemoveFromShoppingListUseCase newInstance(ShoppingListRepository repository) {
    return new RemoveFromShoppingListUseCase(repository);
  }
}
