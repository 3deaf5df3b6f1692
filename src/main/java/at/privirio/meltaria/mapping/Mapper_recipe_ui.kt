package at.privirio.meltaria.mapping

import at.privirio.meltaria.domain.model.recipe.RecipeTeaser
import at.privirio.meltaria.ui.components.RecipeListItemUiState

import kotlin.math.roundToInt

/**
 * The rating average is rounded, so 4.5 shows as 5. Calories come from the first value with unit
 * "kcal", or 0 when none exists.
 */
fun RecipeTeaser.toRecipeListItemUiState(): RecipeListItemUiState {
    return RecipeListItemUiState(
        id = id,
        title = title,
        kicker = kicker,
        imageUrl = image.url,
        ratingAverage = rating.average.roundToInt(),
        ratingCount = rating.count,
        nutritionalValueKcal = nutritionalValues.firstOrNull { it.unit == "kcal" }?.value?.toInt() ?: 0,
        preparationTimeInMinutes = preparationTimeInMinutes,
        healthScore = healthScore,
        isAdvertisement = isAdvertisement,
        isPremium = isPremium
    )
}
