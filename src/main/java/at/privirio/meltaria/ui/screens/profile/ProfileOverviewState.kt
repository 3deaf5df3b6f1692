/*
 * Immutable display state for the profile overview, with every flag off by default.
 */
package at.privirio.meltaria.ui.screens.profile

import androidx.compose.runtime.Stable
import at.privirio.meltaria.domain.model.subscription.Subscription

/**
 * subscription stays null until one is supplied.
 */
@Stable
data class ProfileOverviewState(
    val isRecipeOfTheDayEnabled: Boolean = false,
    val showRecipeOfTheDayPermissionInfo: Boolean = false,
    val subscription: Subscription? = null,
)
