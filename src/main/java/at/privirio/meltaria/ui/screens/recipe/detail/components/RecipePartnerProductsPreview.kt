package at.privirio.meltaria.ui.screens.recipe.detail.components

import androidx.compose.runtime.Composable

@Composable
fun RecipePartnerProductsPreview() {
    // Renders with a fixed title and the dummyPartnerProducts list, so no loading is needed.
    RecipePartnerProducts(
        state = RecipePartnerProductsUiState(
            headline = "Schnell & gesund kochen mit Beispielmarke",
            items = dummyPartnerProducts
        )
    )
}
