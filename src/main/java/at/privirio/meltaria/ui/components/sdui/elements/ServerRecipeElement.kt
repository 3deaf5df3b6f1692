/*
 * Draws a server-driven "recipe" block as a RecipeCard. The raw recipe is mapped to a model, and
 * that mapping is remembered per recipe instance, so recomposition does not redo it. If the
 * mapping yields null, nothing is drawn. Composition locals supply the subscription state, which
 * decides the lock. They also supply the navigation controller, which handles clicks. The card's
 * height is limited when the enclosing block type is "slider".
 */
package at.privirio.meltaria.ui.components.sdui.elements

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
import at.privirio.meltaria.mapping.toModel
import at.privirio.meltaria.ui.components.RecipeCard
import at.privirio.meltaria.ui.components.RecipeCardPartnerUiState
import at.privirio.meltaria.ui.composition.LocalCurrentSubscriptionsProvider
import at.privirio.meltaria.ui.composition.LocalEatNavigationController
import at.privirio.meltaria.ui.composition.LocalSDUIProvider
import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import at.privirio.meltaria.ui.utils.getCal
import de.meltaria.network.responses.UserInterfaceResponse

@Composable
fun ServerRecipeElement(element: UserInterfaceResponse.BlockElement) {
    // Nur Blöcke vom Typ "recipe" werden dargestellt
    if (element.type != "recipe") {
        return
    }
    // A missing recipe draws nothing.
    element.recipe?.let { recipe ->
        val recipeTeaser = remember(recipe) { recipe.toModel() }
        // A null model from the mapping also leaves this element empty.
        recipeTeaser?.let { model ->
            val navController = LocalEatNavigationController.current
            val subscriptionsProvider = LocalCurrentSubscriptionsProvider.current
            // A premium recipe with no premium subscription is locked. A non-premium recipe is
            // never locked.
            val showPremiumLock = model.isPremium && !subscriptionsProvider.hasPremiumSubscription

            RecipeCard(
                kicker = model.kicker,
                image = model.image.url,
                imageAspectRatio = model.image.aspectRatio,
                title = model.title,
                rating = model.rating,
                preparationTimeInMinutes = model.preparationTimeInMinutes,
                kcal = model.nutritionalValues.getCal(),
                healthScore = model.healthScore,
                partner = model.partnerLogo?.let { logo ->
                    RecipeCardPartnerUiState(
                        logo.url,
                        logo.caption
                    )
                },
                isLocked = showPremiumLock,
                maxHeight = LocalSDUIProvider.current.currentBlockType == "slider",
                onClick = {
                    if (model.isPremium && !subscriptionsProvider.hasPremiumSubscription) {
                        // This uses the same test as showPremiumLock, so a locked card opens the
                        // premium prompt instead of the recipe.
                        navController.onPremiumLockClick()
                    } else {
                        // An unlocked card navigates using the model's id.
                        navController.onRecipeClick(model.id)
                    }
                }
            )
        }
    }
}

@Composable
@Preview
private fun RecipeElementPreview() {
    MeltaRiaTheme {
        // Only the type is set here. If the recipe defaults to null, the preview shows nothing.
        ServerRecipeElement(
            element = UserInterfaceResponse.BlockElement(
                type = "recipe"
            )
        )
    }
}
