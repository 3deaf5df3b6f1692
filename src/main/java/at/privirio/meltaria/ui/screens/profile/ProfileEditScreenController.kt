package at.privirio.meltaria.ui.screens.profile

/**
 * Events that can be triggered by the profile edit screen
 */
data class ProfileEditScreenController(
    val onNavigateUp: () -> Unit = {},
)
