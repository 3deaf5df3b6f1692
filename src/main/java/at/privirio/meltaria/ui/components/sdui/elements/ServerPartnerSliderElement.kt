/*
 * Renders one server-driven block as a single fixed-width card, or renders nothing. A block with a
 * partner teaser becomes a partner product card. A block with only a recipe becomes a recipe card.
 * Both kinds of card navigate through the controller taken from the composition local. The recipe
 * branch also reads the current subscriptions to decide whether the card is locked.
 */
package at.privirio.meltaria.ui.components.sdui.elements

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import at.privirio.meltaria.domain.model.recipe.Weight
import at.privirio.meltaria.mapping.toModel
import at.privirio.meltaria.ui.components.RecipeCard
import at.privirio.meltaria.ui.components.RecipeCardPartnerUiState
import at.privirio.meltaria.ui.composition.LocalCurrentSubscriptionsProvider
import at.privirio.meltaria.ui.composition.LocalEatNavigationController
import at.privirio.meltaria.ui.screens.recipe.detail.components.PartnerProductCard
import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import at.privirio.meltaria.ui.utils.aspectRatio
import at.privirio.meltaria.ui.utils.getCal

import de.meltaria.network.responses.UserInterfaceResponse

@Composable
fun ServerPartnerSliderElement(element: UserInterfaceResponse.BlockElement) {
    // Every other block type draws nothing, so any block element can be passed in without checking
    // its type first.
    if (element.type != "partnerSlider") return
    // Both branches use the same width; only the partner card also fills the available height.
    val cardWidth = 340.dp

    val partner = element.partnerTeaser
    val recipe = element.recipe

    val linkHandler = LocalEatNavigationController.current

    // The partner teaser wins: a block carrying both a teaser and a recipe shows only the partner
    // card.
    if(partner != null) {
        PartnerProductCard(
            image = partner.image.url,
            kicker = partner.kicker,
            title = partner.title,
            preparationTimeInMinutes = partner.preparationTime.minutes,
            kcal = partner.calories.value?.toInt() ?: 0,
            weight = Weight(partner.weight.unit, partner.weight.value),
            modifier = Modifier
                .width(cardWidth)
                .fillMaxHeight(),
            onClick = { linkHandler.navigate(partner.link) },
            imageAspectRatio = partner.image.aspectRatio
        )
    } else if(recipe != null) {
        // The recipe is mapped again only when a different recipe value arrives, not on every
        // recomposition.
        val recipeTeaser = remember(recipe) { recipe.toModel() }
        val subscriptionsState = LocalCurrentSubscriptionsProvider.current
        // A card is locked only for a premium recipe when the user has no premium subscription; a
        // free recipe is never locked.
        val recipeLocked = recipeTeaser.isPremium && !subscriptionsState.hasPremiumSubscription

        RecipeCard(
            kicker = recipeTeaser.kicker,
            image = recipeTeaser.image.url,
            imageAspectRatio = recipeTeaser.image.aspectRatio,
            title = recipeTeaser.title,
            rating = recipeTeaser.rating,
            preparationTimeInMinutes = recipeTeaser.preparationTimeInMinutes,

            kcal = recipeTeaser.nutritionalValues.getCal(),
            healthScore = recipeTeaser.healthScore,
            partner = recipeTeaser.partnerLogo?.let {
                // Without a partner logo the card gets no partner state.
                RecipeCardPartnerUiState(src = it.url)
            },
            isLocked = recipeLocked,
            onClick = {
                if (recipeTeaser.isPremium && !subscriptionsState.hasPremiumSubscription) {
                    // This uses the same test as the lock flag, so a locked card opens the premium
                    // prompt instead of the recipe.
                    linkHandler.onPremiumLockClick()
                } else {
                    linkHandler.onRecipeClick(recipeTeaser.id)
                }
            },
            modifier = Modifier.width(cardWidth)
        )
    }


}

/**
 * The theme has no content inside, so this preview shows only the background.
 */
@Preview(
    showBackground = true
)
@Composable
private fun ServerVideoSliderPreview() {
    MeltaRiaTheme {
    }
}
