/*
 * Handles a tap on a recommended product by asking the view model for its link, logging a view
 * event and navigating there.
 */
package at.privirio.meltaria.ui.container.recipe

import at.privirio.meltaria.data.Analytics
import at.privirio.meltaria.data.UserStore
import at.privirio.meltaria.ui.composition.EatNavigationController

internal class RecommendedProductClick(
    private val viewModel: RecipeViewModel,
    private val consents: UserStore.Consents,
    private val nav: EatNavigationController
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // A null link skips both the analytics event and navigation, unlike partner product
        // clicks, which always log.
        viewModel.getRecommendedProductLink(index)?.let {
            Analytics.view(Analytics.ScreenView.PartnerRecommendedProductViewed, consents)
            nav.navigate(it)
        }
    }
}
