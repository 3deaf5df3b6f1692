/*
 * Turns the advertisement section into a lazy list item wrapped in PaddedContent, leaving the item
 * scope unused.
 */
package at.privirio.meltaria.ui.screens.recipe.detail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal fun paddedAdvertisementItem(
    partner: RecipeDetailPartnerUiState,
    isPreview: Boolean
): @Composable (LazyItemScope.() -> Unit) = {
    PaddedContent(advertisementSection(partner, isPreview))
}
