/*
 * Handles a tap on a partner product by logging a partner-product view event under the user's
 * consents, then navigating to the matching item's link.
 */
package at.privirio.meltaria.ui.container.recipe

import at.privirio.meltaria.data.Analytics
import at.privirio.meltaria.data.UserStore
import at.privirio.meltaria.ui.composition.EatNavigationController
import at.privirio.meltaria.ui.screens.recipe.detail.components.RecipePartnerProductsUiState

internal class PartnerProductClick(
    private val consents: UserStore.Consents,
    private val state: RecipePartnerProductsUiState,
    private val nav: EatNavigationController
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        Analytics.view(Analytics.ScreenView.PartnerProductViewed, consents)
        // Items are matched by id, not by list position, so an unknown id still logs the view but
        // navigates nowhere.
        state.items.firstOrNull { it.id == index }?.let { nav.navigate(it.link) }
    }
}
