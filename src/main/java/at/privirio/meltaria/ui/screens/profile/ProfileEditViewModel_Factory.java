/*
 * Builds ProfileEditViewModel objects from a current-user provider and a profile-update provider
 * for Dagger's Factory interface. The providers are stored once. Each get call resolves both and
 * passes them to newInstance, which runs the view model constructor. The factory keeps no state
 * beyond the two provider references.
 */
package at.privirio.meltaria.ui.screens.profile;

import at.privirio.meltaria.domain.usecase.auth.GetCurrentUserUseCase;
import at.privirio.meltaria.domain.usecase.auth.UpdateUserProfileUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileEditViewModel_Factory implements Factory<ProfileEditViewModel> {
  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  private final Provider<UpdateUserProfileUseCase> updateUserProfileUseCaseProvider;

  /**
   * Only stores the providers, so neither use case is requested until get is called.
   */
  public ProfileEditViewModel_Factory(
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<UpdateUserProfileUseCase> updateUserProfileUseCaseProvider) {
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
    this.updateUserProfileUseCaseProvider = updateUserProfileUseCaseProvider;
  }

  @Override
  public ProfileEditViewModel get() {
    // Both providers are queried on every call, current user first and profile update second,
    // matching newInstance's parameter order.
    return newInstance(getCurrentUserUseCaseProvider.get(), updateUserProfileUseCaseProvider.get());
  }

  /**
   * Static form of the constructor; it behaves identically.
   */
  public static ProfileEditViewModel_Factory create(
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<UpdateUserProfileUseCase> updateUserProfileUseCaseProvider) {
    return new ProfileEditViewModel_Factory(getCurrentUserUseCaseProvider, updateUserProfileUseCaseProvider);
  }

  /**
   * Creates the view model from use cases that are already resolved. get funnels through here, so
   * the constructor call exists in only one place.
   */
  public static ProfileEditViewModel newInstance(GetCurrentUserUseCase getCurrentUserUseCase,
      UpdateUserProfileUseCase updateUserProfileUseCase) {
    return new ProfileEditViewModel(getCurrentUserUseCase, updateUserProfileUseCase);
  }
}
