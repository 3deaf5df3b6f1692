package at.privirio.meltaria.ui.screens.recipe.detail

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import at.privirio.meltaria.ui.components.AdvertisementWrapper

/**
 * The image width is fixed at 197 dp, so a ratio of 2 gives a height of about 98.5 dp.
 */
internal fun advertisementSection(
    partner: RecipeDetailPartnerUiState,
    isPreview: Boolean
): @Composable () -> Unit = {
    // A missing ad or aspect ratio falls back to 0, which leaves the image unconstrained.
    val ratio = partner.ad?.image?.aspectRatio ?: 0f
    val imageModifier = Modifier.width(197.dp)
    AdvertisementWrapper(
        content = advertisementWrapperContent(isPreview, imageModifier, partner, ratio)
    )
}
