/*
 * Turns use-case flows into StateFlows held in viewModelScope, and launches coroutines for
 * sign-out, account deletion, the recipe-of-the-day preference and avatar upload. Two private
 * MutableStateFlows hold state that the use cases do not expose. avatarUploadProgress feeds
 * detailState, and wasDeleted feeds shouldNavigateBack. Both derived flows also read the delete
 * use case's loadingState, so the details state shows deletion progress and navigation waits for
 * that state to return to Idle.
 */
package at.privirio.meltaria.ui.screens.profile

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import at.privirio.meltaria.domain.model.CurrentUser
import at.privirio.meltaria.domain.model.MeltaRiaUrls
import at.privirio.meltaria.domain.model.LoadingState
import at.privirio.meltaria.domain.model.UploadProgress
import at.privirio.meltaria.domain.usecase.GetMeltaRiaUrlsUseCase
import at.privirio.meltaria.domain.usecase.auth.DeleteCurrentUserUseCase
import at.privirio.meltaria.domain.usecase.auth.GetCurrentSubscriptionsUseCase
import at.privirio.meltaria.domain.usecase.auth.GetCurrentUserUseCase
import at.privirio.meltaria.domain.usecase.auth.SetAuthStateUseCase
import at.privirio.meltaria.domain.usecase.auth.UpdateUserProfileUseCase
import at.privirio.meltaria.domain.usecase.auth.UploadAvatarUseCase
import at.privirio.meltaria.domain.usecase.notifications.RecipeOfTheDayUseCase
import at.privirio.meltaria.ui.utils.stateInDefault
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@HiltViewModel
class ProfileViewModel @Inject constructor(
    private val setAuthStateUseCase: SetAuthStateUseCase,
    getCurrentAuthStateUseCase: GetCurrentUserUseCase,
    private val updateUserProfileUseCase: UpdateUserProfileUseCase,
    private val deleteCurrentUserUseCase: DeleteCurrentUserUseCase,
    private val recipeOfTheDayUseCase: RecipeOfTheDayUseCase,
    private val uploadAvatarUseCase: UploadAvatarUseCase,
    getMeltaRiaUrlsUseCase: GetMeltaRiaUrlsUseCase,
    getCurrentSubscriptionsUseCase: GetCurrentSubscriptionsUseCase,
) : ViewModel() {

    val urls: StateFlow<MeltaRiaUrls> = getMeltaRiaUrlsUseCase(coroutineScope = viewModelScope)
    /**
     * The subscription flag is inverted, so privacy settings are shown unless hidePrivacySettings
     * is set; until the first emission the value is true.
     */
    val showPrivacySettings: StateFlow<Boolean> = getCurrentSubscriptionsUseCase.flow().map { !it.hidePrivacySettings }.stateInDefault(
        scope = viewModelScope,
        initialValue = true
    )

    /**
     * Null means no upload to show; uploadAvatarImage sets it from each emitted progress and
     * clears it again.
     */
    private val avatarUploadProgress = MutableStateFlow<UploadProgress?>(null)
    val currentUser: StateFlow<CurrentUser?> = getCurrentAuthStateUseCase.flow().stateInDefault(viewModelScope, null)
    /**
     * Set only after deleteCurrentUserUseCase() returns true; nothing resets it.
     */
    private val wasDeleted = MutableStateFlow(false)
    /**
     * True only once deletion has succeeded and the loading state is Idle again; for example,
     * wasDeleted true while still loading gives false.
     */
    val shouldNavigateBack: StateFlow<Boolean> =
        combine(wasDeleted, deleteCurrentUserUseCase.loadingState) { b, state -> b && state is LoadingState.Idle }.stateInDefault(
        viewModelScope,
        false
    )
    val overviewState: StateFlow<ProfileOverviewState> =
        recipeOfTheDayUseCase.flow().map { ProfileOverviewState(isRecipeOfTheDayEnabled = it) }.stateInDefault(
        viewModelScope,
        ProfileOverviewState()
    )
    /**
     * combine emits only after all three sources have emitted, so the default state is exposed
     * until then; a null user maps every text field to an empty string.
     */
    val detailState: StateFlow<ProfileDetailsScreenUiState> =
        combine(
            currentUser,
            deleteCurrentUserUseCase.loadingState,
            avatarUploadProgress
        ) { user, state, progress ->
            ProfileDetailsScreenUiState(
                avatarSrc = user?.avatar ?: "",
                avatarUploadProgress = progress,
                username = user?.username ?: "",
                email = user?.email ?: "",
                firstName = user?.firstName ?: "",
                lastName = user?.lastName ?: "",
                deleteUserLoadingState = state
            )
        }.stateInDefault(
        viewModelScope,
        ProfileDetailsScreenUiState()
    )

    /**
     * Sign the user out
     */
    fun signOut() {
        viewModelScope.launch {
            setAuthStateUseCase.unset()
        }
    }

    /**
     * Delete the authenticated user
     */
    fun deleteUser() {
        viewModelScope.launch {
            // A false result leaves wasDeleted unchanged, so no navigation happens;
            // deleteUserLoadingState carries the outcome to the screen.
            if (deleteCurrentUserUseCase()) {
                wasDeleted.value = true
            }
        }
    }

    /**
     * Set the recipe of the day preference
     * @param enabled True to enable the preference, false to disable it
     */
    fun setRecipeOfTheDay(enabled: Boolean) {
        viewModelScope.launch {
            recipeOfTheDayUseCase(enabled)
        }
    }

    /**
     * Upload a new avatar image for the user
     * @param uri The URI of the image to upload
     */
    fun uploadAvatarImage(uri: Uri) {
        viewModelScope.launch {
            // collectLatest cancels the pending delay if a newer progress value arrives, so the
            // newer value is shown instead of being cleared.
            uploadAvatarUseCase(uri).collectLatest { progress ->
                avatarUploadProgress.value = progress
                // Only a non-InProgress state (one that has finished) triggers the timed reset;
                // InProgress values stay until the next emission.
                if (progress.state != UploadProgress.State.InProgress) {
                    // After 2000 ms with no newer emission, the progress is cleared to null.
                    delay(2000) // keep showing the state for a moment
                    avatarUploadProgress.value = null
                }
            }
        }
    }
}
