/*
 * Supplies a ShoppingListManager built by LayersModule from an Android Context. Only the Context
 * provider is stored. Each get() fetches a Context and calls the module again, so any reuse of one
 * manager has to come from the module or the surrounding wiring, not from this class.
 */
package at.privirio.meltaria.inject;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.meltaria.database.ShoppingListManager;

import javax.inject.Provider;

public final class LayersModule_ProvideShoppingListManagerFactory implements Factory<ShoppingListManager> {
  private final Provider<Context> contextProvider;

  public LayersModule_ProvideShoppingListManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ShoppingListManager get() {
    return provideShoppingListManager(contextProvider.get());
  }

  public static LayersModule_ProvideShoppingListManagerFactory create(
      Provider<Context> contextProvider) {
    return new LayersModule_ProvideShoppingListManagerFactory(contextProvider);
  }

  public static ShoppingListManager provideShoppingListManager(Context context) {
    // A null manager is rejected with a NullPointerException, so injected code can rely on a
    // non-null value.
    return Preconditions.checkNotNullFromProvides(LayersModule.INSTANCE.provideShoppingListManager(context));
  }
}
