package at.privirio.meltaria.ui.components

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

/**
 * Each preview value changes the shared template to cover a case: advertisement, locked, long
 * title with empty image, zero values with score -1, and empty kicker.
 */
class RecipeListItemStateProvider : PreviewParameterProvider<RecipeListItemUiState> {
    private val template = RecipeListItemUiState(
        id = 1,
        title = "Vollkorn-Pizza mit Avocado",
        kicker = "Besonders Eiweisreich",
        image = "#",
        minutes = 24,
        kcal = 248,
        ratingCount = 32,
        score = 98
    )
    override val values: Sequence<RecipeListItemUiState> = sequenceOf(
        template.copy(isAdvertisement = true),
        template.copy(isLocked = true),
        template.copy(
            title = "Pizza mit Tomaten, Mozzarella und Basilikum",
            kicker = "Low Carb ohne Fleisch",
            image = "",
            minutes = 1,
        ),
        template.copy(
            image = "#",
            minutes = 0,
            score = -1,
        ),
        template.copy(
            kicker = "",
        )
    )
}
