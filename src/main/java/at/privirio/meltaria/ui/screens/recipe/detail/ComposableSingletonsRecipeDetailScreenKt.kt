/*
 * Builds a recipe detail screen filled with fixed sample content: each val holds one composable
 * block, and lambda18 passes most of them as slots to RecipeDetailScreen. lambda19 then places
 * lambda18 inside MainScaffold. The only changing state is the isSaved flag. It lives in lambda18,
 * is flipped through a remembered RecipeMainActionsController, and is read back by
 * RecipeMainActionButtons. References to other vals inside the lambda bodies are read when a
 * lambda runs, not when the object is initialised, so the order of declaration does not affect
 * them.
 */
package at.privirio.meltaria.ui.screens.recipe.detail

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import at.privirio.meltaria.R
import at.privirio.meltaria.domain.model.AdvertisementConfig
import at.privirio.meltaria.domain.model.recipe.Image as RecipeImage
import at.privirio.meltaria.domain.model.recipe.PartnerAd
import at.privirio.meltaria.domain.model.recipe.Rating
import at.privirio.meltaria.ui.components.DividerLine
import at.privirio.meltaria.ui.components.LineType
import at.privirio.meltaria.ui.components.MainScaffold
import at.privirio.meltaria.ui.components.dummyComments
import at.privirio.meltaria.ui.screens.recipe.detail.components.RecipeHealthInfo
import at.privirio.meltaria.ui.screens.recipe.detail.components.RecipeIngredients
import at.privirio.meltaria.ui.screens.recipe.detail.components.RecipeMainActionButtons
import at.privirio.meltaria.ui.screens.recipe.detail.components.RecipeMainActionsController
import at.privirio.meltaria.ui.screens.recipe.detail.components.RecipePreparationSteps
import at.privirio.meltaria.ui.screens.recipe.detail.components.RecipePreparationTips
import at.privirio.meltaria.ui.screens.recipe.detail.components.RecipeQuickTips
import at.privirio.meltaria.ui.screens.recipe.detail.components.RecipeQuickTipsUiState
import at.privirio.meltaria.ui.screens.recipe.detail.components.RecipeRating
import at.privirio.meltaria.ui.screens.recipe.detail.components.RecipeRecommendedProducts
import at.privirio.meltaria.ui.screens.recipe.detail.components.RecipeRelated
import at.privirio.meltaria.ui.screens.recipe.detail.components.RecipeRelatedUiState
import at.privirio.meltaria.ui.screens.recipe.detail.components.RecipeTinyMainActionButtons
import at.privirio.meltaria.ui.screens.recipe.detail.components.RecipeTitleCard
import at.privirio.meltaria.ui.screens.recipe.detail.components.RecipeTitleCardUiState
import at.privirio.meltaria.ui.screens.recipe.detail.components.dummyPreparationTips
import at.privirio.meltaria.ui.screens.recipe.detail.components.dummyRecipeIngredientsUiState
import at.privirio.meltaria.ui.screens.recipe.detail.components.dummyRecipePreparationStepsUiState
import at.privirio.meltaria.ui.screens.recipe.detail.components.getDummyRecipeRecommendedProductsUiState
import at.privirio.meltaria.ui.screens.recipe.detail.components.dummyRecipeTeasers
import at.privirio.meltaria.ui.screens.recipe.detail.components.recipeComments
import at.privirio.meltaria.ui.screens.recipe.detail.components.recipeCommentsHeader
import at.privirio.meltaria.ui.screens.recipe.detail.components.recipeCommentsShowMore
import at.privirio.meltaria.ui.theme.LocalSemanticColors
import at.privirio.meltaria.ui.utils.toStringResource

/**
 * Each block is a val of a singleton object, so it is created once and every caller receives the
 * same lambda instance.
 */
object ComposableSingletonsRecipeDetailScreenKt {
    /**
     * Accepts an AdvertisementConfig but draws nothing, so any slot given this lambda stays empty
     * whatever config is passed.
     */
    val lambda1: @Composable (AdvertisementConfig) -> Unit = { }

    /**
     * A no-argument slot that renders nothing.
     */
    val lambda2: @Composable () -> Unit = {  }

    /**
     * The null contentDescription marks the arrow as decorative for accessibility. The tint is
     * read from LocalSemanticColors at composition time, so it follows whatever semantic colours
     * are provided above this point.
     */
    val lambda3: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.ArrowBack,
            contentDescription = null,
            tint = LocalSemanticColors.current.button.floatingActionDefaultText
        )
    }

    /**
     * Because the receiver is LazyItemScope, this block can only be invoked as an item inside a
     * lazy list. The divider is inset on both sides by contentPadding.
     */
    val lambda4: @Composable LazyItemScope.() -> Unit = {
        DividerLine(
            modifier = Modifier.padding(horizontal = contentPadding),
            type = LineType.Primary
        )
    }

    /**
     * Draws the same divider as lambda4, but as a separate val it is a separate object.
     */
    val lambda5: @Composable LazyItemScope.() -> Unit = {
        DividerLine(
            modifier = Modifier.padding(horizontal = contentPadding),
            type = LineType.Primary
        )
    }

    /**
     * The modifier comes from the caller, so RecipeDetailScreen decides the image's size and
     * placement. ContentScale.Crop fills those bounds while keeping the aspect ratio and clips
     * whatever overflows.
     */
    val lambda6: @Composable (Modifier) -> Unit = { modifier ->
        Image(
            painter = painterResource(R.drawable.recipe_image),
            contentDescription = null,
            modifier = modifier,
            contentScale = ContentScale.Crop,
        )
    }

    /**
     * The rating pairs an average of 4.1 with a count of 24. preparationTime 30 and calories 1534
     * are passed as bare numbers, so RecipeTitleCard alone decides how they are labelled.
     */
    val lambda7: @Composable () -> Unit = {
        RecipeTitleCard(
            state = RecipeTitleCardUiState(
                kicker = "Blitz-Clean-Eating-Rezept",
                title = "Gnocchi-Zucchini-Pfanne",
                subtitle = "mit Kirschtomaten und Parmesan",
                rating = Rating(
                    average = 4.1,
                    count = 24,
                ),
                preparationTime = 30,
                difficulty = "leicht",
                calories = 1534,
            )
        )
    }

    /**
     * Passes a single score of 76; how that number is scaled or coloured is left to
     * RecipeHealthInfo.
     */
    val lambda8: @Composable () -> Unit = {
        RecipeHealthInfo(
            score = 76,
        )
    }

    val lambda9: @Composable () -> Unit = {
        RecipeQuickTips(
            state = RecipeQuickTipsUiState(
                whyHealthy = "Kartoffeln dürfen gerne häufiger auf unserem Teller landen, denn durch ihre komplexen Kohlenhydrate ist eine langanhaltende Sättigung vorprogrammiert. Folsäure und Eisen aus der\u00A0Roten\u00A0Bete helfen beim Zellwachstum und bei der Blutbildung.",
            )
        )
    }

    // Ingredients
    val lambda10: @Composable () -> Unit = {
        RecipeIngredients(state = dummyRecipeIngredientsUiState)
    }

    // Recommended products
    val lambda11: @Composable () -> Unit = {
        RecipeRecommendedProducts(state = getDummyRecipeRecommendedProductsUiState())
    }

    // Steps
    val lambda12: @Composable () -> Unit = {
        RecipePreparationSteps(
            state = dummyRecipePreparationStepsUiState,
            modifier = Modifier.padding(horizontal = contentPadding),
        )
    }

    // Tips
    val lambda13: @Composable () -> Unit = {
        RecipePreparationTips(
            tips = dummyPreparationTips
        )
    }

    // Recipe Related
    val lambda14: @Composable () -> Unit = {
        RecipeRelated(
            state = RecipeRelatedUiState(
                items = dummyRecipeTeasers
            )
        )
    }

    // Recipe Related
    val lambda15: @Composable () -> Unit = {
        RecipeRelated(
            state = RecipeRelatedUiState(
                items = dummyRecipeTeasers,
                headline = "Schnell & gesund kochen mit Nordfeld".toStringResource()
            )
        )
    }

    /**
     * Called with no arguments, so RecipeRating relies entirely on its own default parameters.
     */
    val lambda16: @Composable () -> Unit = { RecipeRating() }

    /**
     * Same content as lambda14, a related list with no headline. lambda14 fills partnerRecipes and
     * this block fills related, while lambda15 adds a headline converted with toStringResource.
     */
    val lambda17: @Composable () -> Unit = {
        RecipeRelated(
            state = RecipeRelatedUiState(
                items = dummyRecipeTeasers
            )
        )
    }

    /**
     * isSaved is kept with remember, so it survives recomposition but not the removal of this
     * block from composition. The comments slot calls its three builders in order: first a header
     * counting dummyComments.size, then the comment items, and last a show-more entry whose click
     * handler does nothing. isAdvertisement is fixed to true for this sample.
     */
    val lambda18: @Composable () -> Unit = {
        var isSaved by remember { mutableStateOf(false) }

        val controller = remember {
            // The controller is built only on the first composition. Its onSaveToggle closure
            // writes through the delegated isSaved state rather than a copied Boolean, so it still
            // works after later recompositions. Starting from false, one toggle gives true and a
            // second gives false. The top bar and the main action buttons receive this same
            // controller instance.
            RecipeMainActionsController(
                onSaveToggle = { isSaved = !isSaved }
            )
        }
        RecipeDetailScreen(
            topBar = { RecipeTinyMainActionButtons(controller = controller) },
            partner = RecipeDetailPartnerUiState(
                src = "https://images.partner-cdn.example/logos/partner_logo.png",
                ad = PartnerAd(RecipeImage("", "", 1.0f), "Alles zu unserer Partnerschaft", null)
            ),
            image = lambda6,
            isAdvertisement = true,
            card = lambda7,
            mainActions = { RecipeMainActionButtons(isSaved = isSaved, controller = controller, gap = gap) },
            healthInfo = lambda8,
            quickTips = lambda9,
            ingredients = lambda10,
            recommendedProducts = lambda11,
            preparationSteps = lambda12,
            preparationTips = lambda13,
            partnerRecipes = lambda14,
            partnerProducts = lambda15,
            rating = lambda16,
            comments = {
                recipeCommentsHeader(count = dummyComments.size)
                recipeComments(items = dummyComments)
                recipeCommentsShowMore(onClick = { })
            },
            related = lambda17,
        )
    }

    /**
     * The scaffold adds no horizontal padding of its own; several sections here pad themselves
     * horizontally with contentPadding instead.
     */
    val lambda19: @Composable () -> Unit = {
        MainScaffold(
            content = lambda18
        )
    }
}
