/*
 * Builds ProfileViewModel objects from eight use-case providers for Dagger's Factory interface.
 * The providers cover auth state, current user, profile update, account deletion, recipe of the
 * day, avatar upload, URLs, and subscriptions. The constructor or create stores them. Each get
 * call resolves all eight and passes them, in a fixed order, to newInstance, which calls the view
 * model constructor. Adding or removing a dependency means changing the fields, the constructor,
 * get, create and newInstance together, keeping the same position in each.
 */
package at.privirio.meltaria.ui.screens.profile;

import at.privirio.meltaria.domain.usecase.GetMeltaRiaUrlsUseCase;
import at.privirio.meltaria.domain.usecase.auth.DeleteCurrentUserUseCase;
import at.privirio.meltaria.domain.usecase.auth.GetCurrentSubscriptionsUseCase;
import at.privirio.meltaria.domain.usecase.auth.GetCurrentUserUseCase;
import at.privirio.meltaria.domain.usecase.auth.SetAuthStateUseCase;
import at.privirio.meltaria.domain.usecase.auth.UpdateUserProfileUseCase;
import at.privirio.meltaria.domain.usecase.auth.UploadAvatarUseCase;
import at.privirio.meltaria.domain.usecase.notifications.RecipeOfTheDayUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<SetAuthStateUseCase> setAuthStateUseCaseProvider;

  /**
   * Holds a GetCurrentUserUseCase provider, which supplies the second view model argument.
   */
  private final Provider<GetCurrentUserUseCase> getCurrentAuthStateUseCaseProvider;

  private final Provider<UpdateUserProfileUseCase> updateUserProfileUseCaseProvider;

  private final Provider<DeleteCurrentUserUseCase> deleteCurrentUserUseCaseProvider;

  private final Provider<RecipeOfTheDayUseCase> recipeOfTheDayUseCaseProvider;

  private final Provider<UploadAvatarUseCase> uploadAvatarUseCaseProvider;

  private final Provider<GetMeltaRiaUrlsUseCase> getMeltaRiaUrlsUseCaseProvider;

  private final Provider<GetCurrentSubscriptionsUseCase> getCurrentSubscriptionsUseCaseProvider;

  /**
   * Assigns each provider to its field in the same order as the parameters. No provider is called
   * here, so resolution waits until get.
   */
  public ProfileViewModel_Factory(Provider<SetAuthStateUseCase> setAuthStateUseCaseProvider,
      Provider<GetCurrentUserUseCase> getCurrentAuthStateUseCaseProvider,
      Provider<UpdateUserProfileUseCase> updateUserProfileUseCaseProvider,
      Provider<DeleteCurrentUserUseCase> deleteCurrentUserUseCaseProvider,
      Provider<RecipeOfTheDayUseCase> recipeOfTheDayUseCaseProvider,
      Provider<UploadAvatarUseCase> uploadAvatarUseCaseProvider,
      Provider<GetMeltaRiaUrlsUseCase> getMeltaRiaUrlsUseCaseProvider,
      Provider<GetCurrentSubscriptionsUseCase> getCurrentSubscriptionsUseCaseProvider) {
    this.setAuthStateUseCaseProvider = setAuthStateUseCaseProvider;
    this.getCurrentAuthStateUseCaseProvider = getCurrentAuthStateUseCaseProvider;
    this.updateUserProfileUseCaseProvider = updateUserProfileUseCaseProvider;
    this.deleteCurrentUserUseCaseProvider = deleteCurrentUserUseCaseProvider;
    this.recipeOfTheDayUseCaseProvider = recipeOfTheDayUseCaseProvider;
    this.uploadAvatarUseCaseProvider = uploadAvatarUseCaseProvider;
    this.getMeltaRiaUrlsUseCaseProvider = getMeltaRiaUrlsUseCaseProvider;
    this.getCurrentSubscriptionsUseCaseProvider = getCurrentSubscriptionsUseCaseProvider;
  }

  @Override
  public ProfileViewModel get() {
    // Resolves all eight providers afresh on each call, left to right in declaration order.
    // Positional order is the only thing tying each value to its parameter. Swapping two arguments
    // of different types fails to compile, but the order still has to follow newInstance.
    return newInstance(setAuthStateUseCaseProvider.get(), getCurrentAuthStateUseCaseProvider.get(), updateUserProfileUseCaseProvider.get(), deleteCurrentUserUseCaseProvider.get(), recipeOfTheDayUseCaseProvider.get(), uploadAvatarUseCaseProvider.get(), getMeltaRiaUrlsUseCaseProvider.get(), getCurrentSubscriptionsUseCaseProvider.get());
  }

  /**
   * Static equivalent of the constructor; the eight providers must be given in the same order.
   */
  public static ProfileViewModel_Factory create(
      Provider<SetAuthStateUseCase> setAuthStateUseCaseProvider,
      Provider<GetCurrentUserUseCase> getCurrentAuthStateUseCaseProvider,
      Provider<UpdateUserProfileUseCase> updateUserProfileUseCaseProvider,
      Provider<DeleteCurrentUserUseCase> deleteCurrentUserUseCaseProvider,
      Provider<RecipeOfTheDayUseCase> recipeOfTheDayUseCaseProvider,
      Provider<UploadAvatarUseCase> uploadAvatarUseCaseProvider,
      Provider<GetMeltaRiaUrlsUseCase> getMeltaRiaUrlsUseCaseProvider,
      Provider<GetCurrentSubscriptionsUseCase> getCurrentSubscriptionsUseCaseProvider) {
    return new ProfileViewModel_Factory(setAuthStateUseCaseProvider, getCurrentAuthStateUseCaseProvider, updateUserProfileUseCaseProvider, deleteCurrentUserUseCaseProvider, recipeOfTheDayUseCaseProvider, uploadAvatarUseCaseProvider, getMeltaRiaUrlsUseCaseProvider, getCurrentSubscriptionsUseCaseProvider);
  }

  /**
   * Builds the view model directly from eight resolved use cases. get uses this method, so the
   * ProfileViewModel constructor call is written only here.
   */
  public static ProfileViewModel newInstance(SetAuthStateUseCase setAuthStateUseCase,
      GetCurrentUserUseCase getCurrentAuthStateUseCase,
      UpdateUserProfileUseCase updateUserProfileUseCase,
      DeleteCurrentUserUseCase deleteCurrentUserUseCase,
      RecipeOfTheDayUseCase recipeOfTheDayUseCase, UploadAvatarUseCase uploadAvatarUseCase,
      GetMeltaRiaUrlsUseCase getMeltaRiaUrlsUseCase,
      GetCurrentSubscriptionsUseCase getCurrentSubscriptionsUseCase) {
    return new ProfileViewModel(setAuthStateUseCase, getCurrentAuthStateUseCase, updateUserProfileUseCase, deleteCurrentUserUseCase, recipeOfTheDayUseCase, uploadAvatarUseCase, getMeltaRiaUrlsUseCase, getCurrentSubscriptionsUseCase);
  }
}
