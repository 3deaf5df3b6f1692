package at.privirio.meltaria.ui.screens.recipe.detail.components

/**
 * All four fields are required non-null strings with no defaults.
 */
data class RecipeAuthor(
    val image: String,
    val name: String,
    val academicDegree: String,
    val description: String
)
