/*
 * Turns a domain recipe teaser into list-row UI state, flattening the image to its URL and the
 * rating to a whole number.
 */
package at.privirio.meltaria.mapping

import at.privirio.meltaria.domain.model.recipe.RecipeTeaser
import at.privirio.meltaria.ui.components.RecipeListItemUiState

import kotlin.math.roundToInt

/**
 * kcal takes the first entry whose unit is exactly "kcal", truncated (512.9 gives 512), or 0 if
 * there is none.
 */
fun RecipeTeaser.toRecipeListItemUiState(): RecipeListItemUiState {
    return RecipeListItemUiState(
        id = id,
        title = title,
        kicker = kicker,
        image = image.url,
        rating = rating.average.roundToInt(),
        ratingCount = rating.count,
        kcal = nutritionalValues.firstOrNull { it.unit == "kcal" }?.value?.toInt() ?: 0,
        minutes = preparationTimeInMinutes,
        score = healthScore,
        isAdvertisement = isAdvertisement,
        isLocked = isPremium
    )
}
