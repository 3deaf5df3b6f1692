package at.privirio.meltaria.ui.container.recipe

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import at.privirio.meltaria.ui.components.MediumRectangleAdvertisement

internal class RecipeAdvertisement(
    private val onClickDisableAds: () -> Unit,
    private val viewModel: RecipeViewModel,
    private val contentUrl: String,
) : @Composable (String) -> Unit {
    /**
     * The ad unit id comes with each call, while the content url comes from construction and the
     * targeting from the view model.
     */
    @Composable
    override fun invoke(adId: String) {
        MediumRectangleAdvertisement(
            contentUrl = contentUrl,
            adUnitId = adId,
            spaceBottom = 64.dp,
            onClickDisableAds = onClickDisableAds,
            customTargeting = viewModel.customAdTargeting,
        )
    }
}
