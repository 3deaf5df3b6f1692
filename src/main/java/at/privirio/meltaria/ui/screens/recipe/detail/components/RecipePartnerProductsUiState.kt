package at.privirio.meltaria.ui.screens.recipe.detail.components

import at.privirio.meltaria.domain.model.recipe.PartnerProducts

/**
 * UI state of the partner sub-products including title and a list of products.
 *
 * @property headline Title of the partner product view.
 * @property items List of partner products with details.
 */
data class RecipePartnerProductsUiState(
    val headline: String,
    val items: List<PartnerProducts.Product>
)
