/*
 * Builds OnboardingViewModel objects for Dagger's Factory interface from three providers: recipe
 * of the day, onboarding, and current user. The constructor or create only stores the providers.
 * Each get call resolves all three and passes them, in a fixed order, to newInstance, which calls
 * the view model constructor. The provider fields are the only state the factory holds.
 */
package at.privirio.meltaria.ui.screens.onboarding;

import at.privirio.meltaria.domain.usecase.OnboardingUseCase;
import at.privirio.meltaria.domain.usecase.auth.GetCurrentUserUseCase;
import at.privirio.meltaria.domain.usecase.notifications.RecipeOfTheDayUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingViewModel_Factory implements Factory<OnboardingViewModel> {
  private final Provider<RecipeOfTheDayUseCase> recipeOfTheDayUseCaseProvider;

  private final Provider<OnboardingUseCase> onboardingUseCaseProvider;

  /**
   * Holds a GetCurrentUserUseCase provider, which feeds the third view model argument.
   */
  private final Provider<GetCurrentUserUseCase> getCurrentAuthStateUseCaseProvider;

  public OnboardingViewModel_Factory(Provider<RecipeOfTheDayUseCase> recipeOfTheDayUseCaseProvider,
      Provider<OnboardingUseCase> onboardingUseCaseProvider,
      Provider<GetCurrentUserUseCase> getCurrentAuthStateUseCaseProvider) {
    this.recipeOfTheDayUseCaseProvider = recipeOfTheDayUseCaseProvider;
    this.onboardingUseCaseProvider = onboardingUseCaseProvider;
    this.getCurrentAuthStateUseCaseProvider = getCurrentAuthStateUseCaseProvider;
  }

  @Override
  public OnboardingViewModel get() {
    // Providers are resolved per call, in the order recipe of the day, onboarding, current user.
    // That order must line up with newInstance and with OnboardingViewModel's constructor.
    return newInstance(recipeOfTheDayUseCaseProvider.get(), onboardingUseCaseProvider.get(), getCurrentAuthStateUseCaseProvider.get());
  }

  /**
   * Static equivalent of the constructor, with the same argument order.
   */
  public static OnboardingViewModel_Factory create(
      Provider<RecipeOfTheDayUseCase> recipeOfTheDayUseCaseProvider,
      Provider<OnboardingUseCase> onboardingUseCaseProvider,
      Provider<GetCurrentUserUseCase> getCurrentAuthStateUseCaseProvider) {
    return new OnboardingViewModel_Factory(recipeOfTheDayUseCaseProvider, onboardingUseCaseProvider, getCurrentAuthStateUseCaseProvider);
  }

  /**
   * Constructs directly from resolved use cases. get delegates here, so the constructor call
   * appears only once.
   */
  public static OnboardingViewModel newInstance(RecipeOfTheDayUseCase recipeOfTheDayUseCase,
      OnboardingUseCase onboardingUseCase, GetCurrentUserUseCase getCurrentAuthStateUseCase) {
    return new OnboardingViewModel(recipeOfTheDayUseCase, onboardingUseCase, getCurrentAuthStateUseCase);
  }
}
