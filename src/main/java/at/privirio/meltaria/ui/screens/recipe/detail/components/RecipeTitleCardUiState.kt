/*
 * Holds the display values for a recipe title card; every field has a default, so calling the
 * constructor with no arguments gives empty texts, a zero rating and time, and null calories.
 */
package at.privirio.meltaria.ui.screens.recipe.detail.components

import at.privirio.meltaria.domain.model.recipe.Rating

data class RecipeTitleCardUiState(
    val kicker: String = "",
    val title: String = "",
    val subtitle: String = "",
    val rating: Rating = Rating(average = .0, count = 0),
    val preparationTime: Int = 0,
    val difficulty: String = "",
    val calories: Int? = null,
)
