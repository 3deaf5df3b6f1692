package at.privirio.meltaria.ui.components

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

/**
 * Each preview value changes the shared template to cover a case: selected, favourite, long title
 * with empty image, zero values with rating -1, and empty description.
 */
class RecipeListItemStateProvider : PreviewParameterProvider<RecipeListItemUiState> {
    private val template = RecipeListItemUiState(
        id = 1,
        title = "Vollkorn-Pizza mit Avocado",
        description = "Besonders Eiweisreich",
        image = "#",
        servings = 4,
        preparationMinutes = 24,
        calories = 248,
        numRatings = 32,
        rating = 98
    )
    override val values: Sequence<RecipeListItemUiState> = sequenceOf(
        template.copy(isSelected = true),
        template.copy(isFavorite = true),
        template.copy(
            title = "Pizza mit Tomaten, Mozzarella und Basilikum",
            description = "Low Carb ohne Fleisch",
            image = "",
            servings = 2,
            preparationMinutes = 1,
        ),
        template.copy(
            image = "#",
            servings = 0,
            preparationMinutes = 0,
            rating = -1,
        ),
        template.copy(
            description = "",
        )
    )
}
