/*
 * Builds a composable slot that renders a medium rectangle ad for a given ad unit id, with 64 dp
 * of bottom spacing.
 */
package at.privirio.meltaria.ui.container.recipe

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import at.privirio.meltaria.ui.components.MediumRectangleAdvertisement

/**
 * The content URL, the disable-ads callback and the view model's custom targeting are captured
 * once, and only the ad id changes per call.
 */
internal fun RecipeAdvertisement(
    onClickDisableAds: () -> Unit,
    viewModel: RecipeViewModel,
    contentUrl: String,
): @Composable (String) -> Unit = { adId: String ->
        MediumRectangleAdvertisement(
            contentUrl = contentUrl,
            adUnitId = adId,
            spaceBottom = 64.dp,
            onClickDisableAds = onClickDisableAds,
            customTargeting = viewModel.customAdTargeting,
        )
}
