package at.privirio.meltaria.ui.screens.profile

import at.privirio.meltaria.domain.model.LoadingState

/**
 * UI state for the profile edit screen
 */
data class ProfileEditScreenUiState(
    val username: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val loadingState: LoadingState = LoadingState.Idle,
)
