/*
 * Bundles the profile screen's click callbacks into one immutable value passed to composables.
 */
package at.privirio.meltaria.ui.screens.profile

import androidx.compose.runtime.Stable

/**
 * Three handlers default to null, not a no-op, so a missing handler can be detected.
 */
@Stable
data class ProfileOverviewNavController(
    val onSubscriptionsClick: (() -> Unit)? = null,
    val onRatingClick: () -> Unit = {},
    val onEmailSupportClick: () -> Unit = {},
    val onRecipeOfTheDayClick: (Boolean) -> Unit = {},
    val onAboutClick: () -> Unit = {},
    val onJobsClick: (() -> Unit)? = null,
    val onPrivacyClick: () -> Unit = {},
    val onPrivacySettingsClick: (() -> Unit)? = null,
    val onTermAndConditionsClick: () -> Unit = {},
    val onImprintClick: () -> Unit = {},
)
