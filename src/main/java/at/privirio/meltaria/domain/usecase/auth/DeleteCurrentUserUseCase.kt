/*
 * Deletes the current user through the repository while publishing progress on a state flow, then
 * returns whether the repository reported success.
 */
package at.privirio.meltaria.domain.usecase.auth

import at.privirio.meltaria.domain.model.LoadingState
import at.privirio.meltaria.domain.repository.UserRepository
import at.privirio.meltaria.ui.utils.stateThenIdle
import at.privirio.meltaria.ui.utils.successThenIdle

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@Singleton
class DeleteCurrentUserUseCase @Inject constructor(
    private val repository: UserRepository,
) {
    /**
     * The class is a singleton, so every collector of loadingState sees the same progress,
     * starting from Idle.
     */
    private val _state = MutableStateFlow<LoadingState>(LoadingState.Idle)
    val loadingState: StateFlow<LoadingState> = _state.asStateFlow()

    suspend operator fun invoke(): Boolean {
        _state.value = LoadingState.Loading
        // Keeps Loading visible for at least 300 ms before the repository call starts.
        delay(300)
        val result = repository.delete()

        if (result) {
            _state.successThenIdle(2)
        } else {
            _state.stateThenIdle(LoadingState.Error())
        }

        return result
    }
}
