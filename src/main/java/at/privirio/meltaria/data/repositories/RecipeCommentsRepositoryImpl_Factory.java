/*
 * Supplies RecipeCommentsRepositoryImpl instances to Dagger by holding one Provider per
 * constructor dependency and resolving them only when get() runs. The constructor and create()
 * just store the providers, so building the factory triggers no dependency lookup. get() pulls one
 * value from each provider in constructor-parameter order and passes them to newInstance, which
 * calls the constructor. newInstance can also be called directly with already-built dependencies,
 * skipping the providers.
 */
package at.privirio.meltaria.data.repositories;

import at.privirio.meltaria.data.ApiProvider;
import at.privirio.meltaria.data.Crashlytics;
import at.privirio.meltaria.data.DispatcherProvider;
import at.privirio.meltaria.domain.repository.RecipeRepository;
import at.privirio.meltaria.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a RecipeCommentsRepositoryImpl from five providers. Unlike the notes and rating
 * factories, it depends on RecipeRepository instead of MeltaRiaCache.
 */
public final class RecipeCommentsRepositoryImpl_Factory implements Factory<RecipeCommentsRepositoryImpl> {
  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Asked for a value on every get(). Whether separate comment repositories share one
   * RecipeRepository depends entirely on what this provider returns each time.
   */
  private final Provider<RecipeRepository> recipeRepositoryProvider;

  /**
   * Despite its name, this field is the Provider that wraps ApiProvider; apiProvider.get() is what
   * yields the ApiProvider itself.
   */
  private final Provider<ApiProvider> apiProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  private final Provider<Crashlytics> crashlyticsProvider;

  public RecipeCommentsRepositoryImpl_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<RecipeRepository> recipeRepositoryProvider, Provider<ApiProvider> apiProvider,
      Provider<DispatcherProvider> dispatchersProvider, Provider<Crashlytics> crashlyticsProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.recipeRepositoryProvider = recipeRepositoryProvider;
    this.apiProvider = apiProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.crashlyticsProvider = crashlyticsProvider;
  }

  @Override
  public RecipeCommentsRepositoryImpl get() {
    // Each call builds a new repository. The providers are queried left to right, so a provider
    // that throws stops construction before later providers are touched. A null provider shows up
    // here as a NullPointerException, not when the factory is built.
    return newInstance(userRepositoryProvider.get(), recipeRepositoryProvider.get(), apiProvider.get(), dispatchersProvider.get(), crashlyticsProvider.get());
  }

  public static RecipeCommentsRepositoryImpl_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<RecipeRepository> recipeRepositoryProvider, Provider<ApiProvider> apiProvider,
      Provider<DispatcherProvider> dispatchersProvider, Provider<Crashlytics> crashlyticsProvider) {
    return new RecipeCommentsRepositoryImpl_Factory(userRepositoryProvider, recipeRepositoryProvider, apiProvider, dispatchersProvider, crashlyticsProvider);
  }

  /**
   * Proxies {@link RecipeCommentsRepositoryImpl#RecipeCommentsRepositoryImpl(UserRepository, RecipeRepository, ApiProvider, DispatcherProvider, Crashlytics)}.
   */
  public static RecipeCommentsRepositoryImpl newInstance(UserRepository userRepository,
      RecipeRepository recipeRepository, ApiProvider apiProvider,
      DispatcherProvider dispatchersProvider, Crashlytics crashlytics) {
    return new RecipeCommentsRepositoryImpl(userRepository, recipeRepository, apiProvider, dispatchersProvider, crashlytics);
  }
}
