package at.privirio.meltaria.ui.screens.recipe.detail

import at.privirio.meltaria.data.Analytics
import at.privirio.meltaria.data.UserStore
import at.privirio.meltaria.ui.composition.EatNavigationController

/**
 * Click on the partner ad's button: logs the view and follows the ad's link, if there is one.
 */
internal fun advertisementClick(
    consents: UserStore.Consents,
    controller: EatNavigationController,
    partner: RecipeDetailPartnerUiState
): () -> Unit = {
    Analytics.view(Analytics.ScreenView.PartnerAdViewed, consents)
    partner.ad?.link?.let { controller.navigate(it) }
}
