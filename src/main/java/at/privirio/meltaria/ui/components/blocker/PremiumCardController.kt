/*
 * Bundles a premium card's click callbacks: the two click handlers default to no-ops and onSignIn
 * to null.
 */
package at.privirio.meltaria.ui.components.blocker

data class PremiumCardController(
    val onClickBuy: () -> Unit = {},
    val onClickMore: () -> Unit = {},
    val onSignIn: (() -> Unit)? = null
)
