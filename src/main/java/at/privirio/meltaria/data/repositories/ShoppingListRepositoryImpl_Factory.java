/*
 * Supplies ShoppingListRepositoryImpl instances to Dagger from just two providers: a
 * ShoppingListManager and the dispatchers. No API, cache or crash-reporting dependency is
 * involved. get() resolves both and passes them to newInstance.
 */
package at.privirio.meltaria.data.repositories;

import at.privirio.meltaria.data.DispatcherProvider;

import dagger.internal.Factory;

import de.meltaria.database.ShoppingListManager;

import javax.inject.Provider;

public final class ShoppingListRepositoryImpl_Factory implements Factory<ShoppingListRepositoryImpl> {
  /**
   * Source of the ShoppingListManager. The repository receives whatever object this provider
   * returns at get() time.
   */
  private final Provider<ShoppingListManager> managerProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public ShoppingListRepositoryImpl_Factory(Provider<ShoppingListManager> managerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.managerProvider = managerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ShoppingListRepositoryImpl get() {
    // The manager is resolved before the dispatchers. Each call constructs a distinct repository.
    return newInstance(managerProvider.get(), dispatcherProvider.get());
  }

  public static ShoppingListRepositoryImpl_Factory create(
      Provider<ShoppingListManager> managerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new ShoppingListRepositoryImpl_Factory(managerProvider, dispatcherProvider);
  }

  /**
   * Proxies {@link ShoppingListRepositoryImpl#ShoppingListRepositoryImpl(ShoppingListManager, DispatcherProvider)}.
   */
  public static ShoppingListRepositoryImpl newInstance(ShoppingListManager manager,
      DispatcherProvider dispatcherProvider) {
    return new ShoppingListRepositoryImpl(manager, dispatcherProvider);
  }
}
