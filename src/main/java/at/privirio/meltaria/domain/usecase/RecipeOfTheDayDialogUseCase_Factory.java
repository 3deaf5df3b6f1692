package at.privirio.meltaria.domain.usecase;

import at.privirio.meltaria.data.MeltaRiaUserStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecipeOfTheDayDialogUseCase_Factory implements Factory<RecipeOfTheDayDialogUseCase> {
  private final Provider<MeltaRiaUserStore> storeProvider;

  public RecipeOfTheDayDialogUseCase_Factory(Provider<MeltaRiaUserStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public RecipeOfTheDayDialogUseCase get() {
    return newInstance(storeProvider.get());
  }

  public static RecipeOfTheDayDialogUseCase_Factory create(
      Provider<MeltaRiaUserStore> storeProvider) {
    return new RecipeOfTheDayDialogUseCase_Factory(storeProvider);
  }

  /**
   * Direct construction path that skips providers, so a caller already holding an
   * MeltaRiaUserStore can build the use case without a factory instance.
   */
  public static RecipeOfTheDayDialogUseCase newInstance(MeltaRiaUserStore store) {
    return new RecipeOfTheDayDialogUseCase(store);
  }
}
