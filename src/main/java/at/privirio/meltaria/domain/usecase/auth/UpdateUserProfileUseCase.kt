/*
 * Runs a profile update through UserRepository and reports progress in a state flow: Loading, then
 * Error with a string resource if the repository returns false, else the successThenIdle step.
 */
package at.privirio.meltaria.domain.usecase.auth

import at.privirio.meltaria.R
import at.privirio.meltaria.domain.model.CurrentUser
import at.privirio.meltaria.domain.model.LoadingState
import at.privirio.meltaria.domain.repository.UserRepository
import at.privirio.meltaria.ui.utils.StringResource
import at.privirio.meltaria.ui.utils.successThenIdle
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class UpdateUserProfileUseCase @Inject constructor(
    private val repo: UserRepository
) {
    /**
     * Held per instance, so all invoke calls on it share one state, which observers read through
     * state.
     */
    private val _state = MutableStateFlow<LoadingState>(
        value = LoadingState.Idle
    )
    val state: StateFlow<LoadingState> = _state.asStateFlow()

    suspend operator fun invoke(user: CurrentUser) {
        _state.value = LoadingState.Loading

        val result = repo.updateProfile(user)

        if (!result) {
            _state.value =
                LoadingState.Error(StringResource.Id(R.string.profile_edit_error))
            return
        }
        _state.successThenIdle()
    }
}
