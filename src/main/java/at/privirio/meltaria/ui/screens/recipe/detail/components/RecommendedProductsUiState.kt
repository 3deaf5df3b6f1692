/*
 * Describes a recommended-products section as one headline plus a list of items, each pairing an
 * image with its own headline and text; no field has a default.
 */
package at.privirio.meltaria.ui.screens.recipe.detail.components

import at.privirio.meltaria.domain.model.recipe.Image

data class RecommendedProductsUiState(
    val headline: String,
    val items: List<Item>,
) {
    data class Item(
        val image: Image,
        val headline: String,
        val text: String,
    )
}
