/*
 * Supplies GetShoppingListUseCase objects by asking the stored provider for a
 * ShoppingListRepository and passing it to newInstance. No use case is cached here, so each get()
 * builds a new one around whatever repository the provider returns at that moment.
 */
package at.privirio.meltaria.domain.usecase.shopping;

import at.privirio.meltaria.domain.repository.ShoppingListRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetShoppingListUseCase_Factory implements Factory<GetShoppingListUseCase> {
  private final Provider<ShoppingListRepository> repositoryProvider;

  public GetShoppingListUseCase_Factory(Provider<ShoppingListRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetShoppingListUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetShoppingListUseCase_Factory create(
      Provider<ShoppingListRepository> repositoryProvider) {
    return new GetShoppingListUseCase_Factory(repositoryProvider);
  }

  /**
   * Static so code outside Dagger can build a use case directly from a repository it already has.
   */
  public static GetShoppingListUseCase newInstance(ShoppingListRepository repository) {
    return new GetShoppingListUseCase(repository);
  }
}
