/*
 * Holds the editable profile fields for the edit screen and saves them through the update use
 * case. Init starts two collectors in viewModelScope: one copies the username and names of each
 * non-null current user into state, the other copies update progress into loadingState. onChange
 * replaces the whole state with what the screen sends, and saveProfile merges the edited fields
 * into the latest loaded user before submitting it.
 */
package at.privirio.meltaria.ui.screens.profile

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import at.privirio.meltaria.domain.model.CurrentUser
import at.privirio.meltaria.domain.usecase.auth.GetCurrentUserUseCase
import at.privirio.meltaria.domain.usecase.auth.UpdateUserProfileUseCase
import at.privirio.meltaria.ui.utils.stateInDefault
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class ProfileEditViewModel @Inject constructor(
    getCurrentUserUseCase: GetCurrentUserUseCase,
    private val updateUserProfileUseCase: UpdateUserProfileUseCase,
) : ViewModel() {

    /**
     * Starts as null until the use case emits; saveProfile reads its latest value directly.
     */
    val currentUser: StateFlow<CurrentUser?> = getCurrentUserUseCase.flow().stateInDefault(viewModelScope, null)

    var state: ProfileEditScreenUiState by mutableStateOf(ProfileEditScreenUiState())
        private set

    init {
        viewModelScope.launch {
            // Mirror the signed-in user's profile into the editable fields
            launch {
                // Each new user emission overwrites the three text fields, keeping loadingState.
                currentUser.filterNotNull().collectLatest { currentUser ->
                    state = state.copy(
                        username = currentUser.username,
                        firstName = currentUser.firstName,
                        lastName = currentUser.lastName,
                    )
                }
            }

            // Reflect the progress of profile updates
            launch {
                updateUserProfileUseCase.state.collectLatest {
                    state = state.copy(loadingState = it)
                }
            }
        }
    }

    /**
     * The screen passes a full copy, so the loadingState it holds is written back too.
     */
    fun onChange(value: ProfileEditScreenUiState) {
        state = value
    }

    fun saveProfile() {
        viewModelScope.launch {
            // While no user has loaded, saving does nothing; otherwise fields outside the three
            // edited ones come from the loaded user.
            currentUser.value?.let {
                updateUserProfileUseCase(
                    it.copy(
                        username = state.username,
                        firstName = state.firstName,
                        lastName = state.lastName,
                    )
                )
            }
        }
    }
}
