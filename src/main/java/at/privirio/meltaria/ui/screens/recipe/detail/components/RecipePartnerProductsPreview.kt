package at.privirio.meltaria.ui.screens.recipe.detail.components

import androidx.compose.runtime.Composable

@Composable
fun RecipePartnerProductsPreview() {
    // Renders with a fixed title and the getDummyPartnerProducts() list, so no loading is needed.
    RecipePartnerProducts(
        state = RecipePartnerProductsUiState(
            title = "Schnell & gesund kochen mit Beispielmarke",
            partnerProducts = getDummyPartnerProducts()
        )
    )
}
