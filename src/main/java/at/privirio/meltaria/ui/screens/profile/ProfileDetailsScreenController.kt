/*
 * Holds the profile details screen's user actions as no-argument callbacks, each defaulting to a
 * no-op so callers supply only those they handle.
 */
package at.privirio.meltaria.ui.screens.profile

data class ProfileDetailsScreenController(
        val onCaptureAvatarImageClick: () -> Unit = {},
        val onPickAvatarImageClick: () -> Unit = {},
        val onEditProfileClick: () -> Unit = {},
        val onEditPasswordClick: () -> Unit = {},
        val onSignOutClick: () -> Unit = {},
        val onNavigateUp: () -> Unit = {},
        val onDeleteUser: () -> Unit = {},
)
