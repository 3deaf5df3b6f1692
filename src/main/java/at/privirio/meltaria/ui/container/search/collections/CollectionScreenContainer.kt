/*
 * Shows a recipe collection from a Hilt-provided view model, logs a screen view for that
 * collection and passes recipe clicks and navigation up to the caller. Favorite taps go through a
 * gate built from the favorite set in the UI state, the premium flag from a composition local and
 * the cookbook count flow. When the gate trips, a local flag shows a subscription dialog instead
 * of calling the model. Confirming that dialog hands control to the navigation controller's
 * premium lock handler.
 */
package at.privirio.meltaria.ui.container.search.collections

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import at.privirio.meltaria.data.Analytics
import at.privirio.meltaria.ui.components.dialogs.SubscriptionRequiredDialog
import at.privirio.meltaria.ui.composition.LocalCurrentSubscriptionsProvider
import at.privirio.meltaria.ui.composition.LocalEatNavigationController
import at.privirio.meltaria.ui.container.AnalyticsContainer
import at.privirio.meltaria.ui.screens.search.CollectionScreen

@Composable
fun CollectionScreenContainer(
    onRecipeClick: (recipeId: Int) -> Unit,
    onNavigateUp: () -> Unit,
    model: CollectionScreenViewModel = hiltViewModel(),
) {
    AnalyticsContainer(screen = Analytics.ScreenView.RecipeCollection(model.collectionId))

    val uiState by model.uiState.collectAsState()
    val controller = LocalEatNavigationController.current
    val hasPremiumSubscription = LocalCurrentSubscriptionsProvider.current.hasPremiumSubscription
    // Collected with lifecycle awareness, so the count only updates while the screen is at least
    // started.
    val cookbookRecipesCount = model.cookbookCount.collectAsStateWithLifecycle().value
    // The remembered flag survives recomposition but not recreation of the composition.
    var showCookbookRecipesDialog by remember { mutableStateOf(false) }
    val context = LocalContext.current

    CollectionScreen(
        state = uiState,
        onRecipeClick = onRecipeClick,
        onRecipeFavoriteClick = {
            // Without premium, adding a new favorite is blocked once the cookbook holds 20 recipes
            if (!uiState.favoriteRecipeIds.contains(it) && !hasPremiumSubscription && cookbookRecipesCount >= 20) {
                // Example: with 20 cookbook recipes, no premium and an unfavorited recipe, the tap
                // opens the dialog.
                showCookbookRecipesDialog = true
            } else {
                // Removing an existing favorite always reaches here, whatever the count or
                // subscription.
                model.toggleFavorite(recipeId = it)
            }
        },
        onShareClick = {
            model.share(context)
        },
        onNavigateUp = onNavigateUp,
    )

    if (showCookbookRecipesDialog) {
        SubscriptionRequiredDialog(
            onDismissRequest = { showCookbookRecipesDialog = false },
            onConfirmRequest = { controller.onPremiumLockClick() },
        )
    }
}
