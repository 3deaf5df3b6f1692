/*
 * Holds what the profile details screen shows, from the avatar and its upload progress to the
 * names and the account deletion state; the defaults are empty strings, null progress and idle.
 */
package at.privirio.meltaria.ui.screens.profile

import at.privirio.meltaria.domain.model.LoadingState
import at.privirio.meltaria.domain.model.UploadProgress

data class ProfileDetailsScreenUiState(
    val avatarSrc: String = "",
    val avatarUploadProgress: UploadProgress? = null,
    val username: String = "",
    val email: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val deleteUserLoadingState: LoadingState = LoadingState.Idle
)
