package at.privirio.meltaria.ui.previews

import de.meltaria.network.responses.parts.RatingResponse

/**
 * The fields a recipe card shows, as a recipe response carries them.
 */
data class MockRecipe(
    val image: String,
    val title: String,
    val rating: RatingResponse,
    val preparationTimeInMinutes: Int,
    val calories: Int,
    val healthScore: Int
)

/**
 * Sample recipe for previews. The image URL is never loaded, since previews cannot fetch images.
 */
val mockRecipe = MockRecipe(
    image = "https://www.recipes.example/images/spaghetti-bolognese.jpg",
    title = "Spaghetti Bolognese mit frischen Kräutern",
    rating = RatingResponse(average = 4.3, count = 128),
    preparationTimeInMinutes = 35,
    calories = 612,
    healthScore = 72
)
