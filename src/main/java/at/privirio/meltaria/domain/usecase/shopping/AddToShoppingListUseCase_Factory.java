/*
 * Builds AddToShoppingListUseCase objects for Dagger from a ShoppingListRepository provider. get()
 * takes a repository from the provider and passes it to newInstance. The factory holds no use case
 * of its own, so each get() returns a new one.
 */
package at.privirio.meltaria.domain.usecase.shopping;

import at.privirio.meltaria.domain.repository.ShoppingListRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddToShoppingListUseCase_Factory implements Factory<AddToShoppingListUseCase> {
  private final Provider<ShoppingListRepository> repositoryProvider;

  public AddToShoppingListUseCase_Factory(Provider<ShoppingListRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AddToShoppingListUseCase get() {
    // The repository is fetched when get() runs, not when the factory is built, so create() never
    // touches the repository.
    return newInstance(repositoryProvider.get());
  }

  public static AddToShoppingListUseCase_Factory create(
      Provider<ShoppingListRepository> repositoryProvider) {
    return new AddToShoppingListUseCase_Factory(repositoryProvider);
  }

  public static AddToShoppingListUseCase newInstance(ShoppingListRepository repository) {
    return new AddToShoppingListUseCase(repository);
  }
}
