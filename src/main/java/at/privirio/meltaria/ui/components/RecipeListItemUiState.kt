/*
 * Immutable data for one recipe list entry: only id and title are required, and the other fields
 * default to empty, zero, false or -1.
 */
package at.privirio.meltaria.ui.components

data class RecipeListItemUiState(
    val id: Int,
    val title: String,
    val kicker: String = "",
    val image: String = "",
    val rating: Int = 0,
    val ratingCount: Int = 0,
    val kcal: Int = 0,
    val minutes: Int = 0,
    val score: Int = -1,
    val isAdvertisement: Boolean = false,
    val isLocked: Boolean = false
)
