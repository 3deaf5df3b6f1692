/*
 * Binds the recipe detail screen to two Hilt view models, one for recipe content and one for
 * features that need a signed-in user. Each view-model flow is collected with lifecycle awareness
 * and turned into the screen's slots. A slot becomes null where its data is empty, null or a
 * negative score. User actions go back into the view models, the browser launcher or the
 * navigation callbacks. Each dialog is composed only while its visibility flag or loading state
 * allows, so closing one means changing that state.
 */
package at.privirio.meltaria.ui.container.recipe

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import at.privirio.meltaria.R
import at.privirio.meltaria.data.Analytics
import at.privirio.meltaria.domain.model.AdvertisementConfig
import at.privirio.meltaria.domain.model.LoadingState
import at.privirio.meltaria.ui.components.BannerAdvertisement
import at.privirio.meltaria.ui.components.dialogs.NotesDialog
import at.privirio.meltaria.ui.components.dialogs.RatingDialog
import at.privirio.meltaria.ui.components.dialogs.ReportDialog
import at.privirio.meltaria.ui.components.dialogs.ShoppingListDialog
import at.privirio.meltaria.ui.components.dialogs.SignInRequiredDialog
import at.privirio.meltaria.ui.components.dialogs.SubscriptionRequiredDialog
import at.privirio.meltaria.ui.components.dialogs.SuccessDialog
import at.privirio.meltaria.ui.components.dialogs.WeekPlannerDialog
import at.privirio.meltaria.ui.composition.LocalConsentsProvider
import at.privirio.meltaria.ui.composition.LocalCurrentSubscriptionsProvider
import at.privirio.meltaria.ui.composition.LocalEatNavigationController
import at.privirio.meltaria.ui.composition.LocalSignInController
import at.privirio.meltaria.ui.container.AnalyticsContainer
import at.privirio.meltaria.ui.container.ads.AdvertisementContainer
import at.privirio.meltaria.ui.hooks.rememberLaunchBrowser
import at.privirio.meltaria.ui.screens.recipe.detail.RecipeDetailScreen
import at.privirio.meltaria.ui.screens.recipe.detail.contentPadding
import at.privirio.meltaria.ui.screens.recipe.detail.gap
import at.privirio.meltaria.ui.screens.recipe.detail.components.RecipeAuthors
import at.privirio.meltaria.ui.screens.recipe.detail.components.RecipeHealthInfo
import at.privirio.meltaria.ui.screens.recipe.detail.components.RecipeIngredients
import at.privirio.meltaria.ui.screens.recipe.detail.components.RecipeIngredientsController
import at.privirio.meltaria.ui.screens.recipe.detail.components.RecipeMainActionButtons
import at.privirio.meltaria.ui.screens.recipe.detail.components.RecipeMainActionsController
import at.privirio.meltaria.ui.screens.recipe.detail.components.RecipePartnerProducts
import at.privirio.meltaria.ui.screens.recipe.detail.components.RecipePreparationSteps
import at.privirio.meltaria.ui.screens.recipe.detail.components.RecipePreparationTips
import at.privirio.meltaria.ui.screens.recipe.detail.components.RecipeQuickTips
import at.privirio.meltaria.ui.screens.recipe.detail.components.RecipeRecommendedProducts
import at.privirio.meltaria.ui.screens.recipe.detail.components.RecipeRelated
import at.privirio.meltaria.ui.screens.recipe.detail.components.RecipeRelatedUiState
import at.privirio.meltaria.ui.screens.recipe.detail.components.RecipeTinyMainActionButtons
import at.privirio.meltaria.ui.screens.recipe.detail.components.RecipeTitleCard
import at.privirio.meltaria.ui.screens.recipe.detail.components.recipeComments
import at.privirio.meltaria.ui.screens.recipe.detail.components.recipeCommentsHeader
import at.privirio.meltaria.ui.screens.recipe.detail.components.recipeCommentsShowMore
import at.privirio.meltaria.ui.utils.StringResource

/**
 * Duration of the health score count-up; the sticky banner appears only after it.
 */
private const val HEALTH_SCORE_ANIMATION_DURATION = 2000

/**
 * Comments shown before "show more" is tapped.
 */
private const val NUMBER_OF_COMMENTS_VISIBLE_DEFAULT = 3

/**
 * Without a premium subscription, adding a new recipe is blocked once the cookbook holds this many
 * recipes (same limit as the collection screen).
 */
private const val COOKBOOK_RECIPES_LIMIT = 20

/**
 * Recipe detail: collects the states of both view models into [RecipeDetailScreen] and shows the
 * rating, notes, shopping list, week planner, report, success, sign-in and subscription dialogs
 * while the view models say so. Navigation goes out through the callbacks.
 */
@Composable
fun RecipeContainer(
    navigateToRecipe: (recipeId: Int) -> Unit,
    navigateToRecipePlannerAdd: (recipeId: Int) -> Unit,
    navigateToComment: (recipeId: Int, commentId: Int?) -> Unit,
    navigateUp: () -> Unit,
    navigateToSubscriptions: () -> Unit,
    viewModel: RecipeViewModel = hiltViewModel(),
    authFeaturesViewModel: RecipeAuthFeaturesViewModel = hiltViewModel(),
) {
    // Keyed on the recipe id, so the screen view is logged again only when a different recipe is
    // shown.
    AnalyticsContainer(screen = Analytics.ScreenView.RecipeDetail(viewModel.recipeId))

    val context = LocalContext.current
    // Consents are read once here and handed to each analytics call and click handler below.
    val consents = LocalConsentsProvider.current
    // Passed into the product click handlers rather than read inside them.
    val navigationController = LocalEatNavigationController.current
    val signInController = LocalSignInController.current
    // Together with the cookbook count, decides whether saving a new recipe opens the subscription
    // dialog.
    val hasPremiumSubscription = LocalCurrentSubscriptionsProvider.current.hasPremiumSubscription
    val launchBrowser = rememberLaunchBrowser()

    /* Recipe */
    val urls by viewModel.urls.collectAsStateWithLifecycle()
    val partner by viewModel.partnerUiState.collectAsStateWithLifecycle()
    val isPartner by viewModel.isPartner.collectAsStateWithLifecycle()
    // Besides being a screen flag, this keys the health score effect, which restarts when it
    // changes.
    val isAdvertisement by viewModel.isAdvertisement.collectAsStateWithLifecycle()
    // A negative value stands for no score: the count-up effect is not started and the health info
    // slot is null.
    val healthScore by viewModel.healthScore.collectAsStateWithLifecycle()
    val titleCardUiState by viewModel.titleCardUiState.collectAsStateWithLifecycle()
    val quickTipsUiState by viewModel.quickTipsUiState.collectAsStateWithLifecycle()
    val ingredientsUiState by viewModel.ingredientsUiState.collectAsStateWithLifecycle()
    // Nullable: a null state removes the recommended products section.
    val recommendedProductsUiState by viewModel.recommendedProductsUIState.collectAsStateWithLifecycle()
    val preparationStepsUiState by viewModel.preparationStepsUiState.collectAsStateWithLifecycle()
    val preparationTips by viewModel.preparationTips.collectAsStateWithLifecycle()
    val authors by viewModel.authors.collectAsStateWithLifecycle()
    // Partner recipes and products are nullable like the recommended products; null leaves each
    // section out.
    val partnerRecipesUiState by viewModel.partnerRecipesUiState.collectAsStateWithLifecycle()
    val partnerProductsUiState by viewModel.partnerProductsUiState.collectAsStateWithLifecycle()
    val comments by viewModel.comments.collectAsStateWithLifecycle()
    val allCommentsVisible by viewModel.allCommentsVisible.collectAsStateWithLifecycle()
    val isShowMoreCommentsButtonVisible by viewModel.isShowMoreCommentsButtonVisible.collectAsStateWithLifecycle()
    // An empty list leaves the related recipes section out.
    val related by viewModel.related.collectAsStateWithLifecycle()
    val shoppingListDialogUiState by viewModel.ingredientsShoppingListDialogUiState.collectAsStateWithLifecycle()
    val weekPlannerUiState by viewModel.weekPlannerUiState.collectAsStateWithLifecycle()
    // Given an initial value, so the advertisement and banner get an empty content URL until the
    // flow first emits.
    val contentUrl by viewModel.currentContentUrl.collectAsStateWithLifecycle(initialValue = "")

    /* Features that need a signed-in user */
    val isSaved by authFeaturesViewModel.isSaved.collectAsStateWithLifecycle()
    // Compared with COOKBOOK_RECIPES_LIMIT when the save button is pressed.
    val cookbookRecipesCount by authFeaturesViewModel.cookbookRecipesCount.collectAsStateWithLifecycle()
    // Also drives hasNotes on the preparation steps and the starting text of the notes dialog.
    val notes by authFeaturesViewModel.notes.collectAsStateWithLifecycle()
    val rating by authFeaturesViewModel.rating.collectAsStateWithLifecycle()
    val ratingLoadingState by authFeaturesViewModel.ratingLoadingState.collectAsStateWithLifecycle()
    val notesLoadingState by authFeaturesViewModel.recipeNotesLoadingState.collectAsStateWithLifecycle()
    val reportLoadingState by authFeaturesViewModel.reportCommentLoadingState.collectAsStateWithLifecycle()
    // Unlike the other dialog flags, sign-in visibility is collected as lifecycle-aware state; the
    // rest are read through view-model calls during composition.
    val isSignInDialogVisible by authFeaturesViewModel.isSignInDialogVisible.collectAsStateWithLifecycle()

    // Held with remember, not rememberSaveable, so an open dialog closes after a configuration
    // change.
    var showCookbookRecipesDialog by remember { mutableStateOf(false) }

    // The health score counts up once; afterwards the sticky banner is shown, except for
    // advertisement recipes.
    val showBanner = remember { mutableStateOf(false) }
    // While true, the health info counts up over HEALTH_SCORE_ANIMATION_DURATION ms; when false it
    // gets 0 and shows the final score at once.
    val shouldAnimateHealthScore = remember { mutableStateOf(true) }
    if (healthScore >= 0) {
        // Keyed on isAdvertisement, so a change restarts the animation; if the score turns
        // negative, the effect leaves composition and is cancelled.
        LaunchedEffect(isAdvertisement) {
            animateHealthScore(
                animationDuration = HEALTH_SCORE_ANIMATION_DURATION.toLong(),
                isAdvertisement = isAdvertisement,
                showBanner = showBanner,
                shouldAnimateHealthScore = shouldAnimateHealthScore
            )
        }
    }

    // Built anew on each composition, so its handlers use the state of the latest one.
    val mainActionsController = RecipeMainActionsController(
        onSaveToggle = {
            // Without premium, adding a new recipe is blocked once the cookbook is full
            if (!isSaved && !hasPremiumSubscription && cookbookRecipesCount >= COOKBOOK_RECIPES_LIMIT) {
                // Example: not saved, no premium and 20 recipes opens the dialog, while 19
                // toggles; a saved recipe always toggles, so removing is never blocked.
                showCookbookRecipesDialog = true
            } else {
                authFeaturesViewModel.toggle()
            }
        },
        onPlan = { viewModel.id?.let(navigateToRecipePlannerAdd) },
        onShare = { viewModel.share(context) },
        onPrint = {
            Analytics.select(Analytics.SelectItem.PrintRecipe, consents)
            viewModel.print(launchBrowser)
        },
    )

    // Sections with no data are passed as null slots; the dialogs below are composed after and
    // outside this call.
    RecipeDetailScreen(
        topBar = { RecipeTinyMainActionButtons(isSaved = isSaved, controller = mainActionsController) },
        partner = partner,
        image = RecipeImageSlot(RecipeImage(viewModel)),
        isAdvertisement = isAdvertisement,
        isPartner = isPartner,
        advertisement = { config ->
            AdvertisementContainer(
                config = config,
                content = RecipeAdvertisement(navigateToSubscriptions, viewModel, contentUrl)
            )
        },
        card = {
            RecipeTitleCard(
                state = titleCardUiState,
                onRatingClick = ShowRatingDialog(authFeaturesViewModel)
            )
        },
        mainActions = {
            RecipeMainActionButtons(isSaved = isSaved, controller = mainActionsController, gap = gap)
        },
        healthInfo = if (healthScore >= 0) {
            {
                // Uses 0 ms once shouldAnimateHealthScore is false, so the score is drawn at its
                // final value.
                RecipeHealthInfo(
                    score = healthScore,
                    animationDuration = if (shouldAnimateHealthScore.value) HEALTH_SCORE_ANIMATION_DURATION else 0,
                    onInfoClick = RecipeHealthInfoClick(launchBrowser, urls)
                )
            }
        } else null,
        quickTips = if (!quickTipsUiState.isEmpty) {
            {
                // Passed only when quickTipsUiState is not empty; its info link uses the same urls
                // as the health info.
                RecipeQuickTips(
                    state = quickTipsUiState,
                    onNutrientsInfoClick = NutritionsInfoClick(launchBrowser, urls)
                )
            }
        } else null,
        ingredients = {
            RecipeIngredients(
                state = ingredientsUiState,
                controller = RecipeIngredientsController(
                    onChangePortions = viewModel::updateIngredientPortions,
                    onAddToList = authFeaturesViewModel::showShoppingListDialog
                )
            )
        },
        recommendedProducts = recommendedProductsUiState?.let { state ->
            @Composable {
                // Reached only for a non-null state; the click handler gets the view model,
                // consents and navigation controller.
                RecipeRecommendedProducts(
                    state = state,
                    onClick = RecommendedProductClick(viewModel, consents, navigationController)
                )
            }
        },
        preparationSteps = {
            Column(modifier = Modifier.padding(horizontal = contentPadding)) {
                // hasNotes is derived from the signed-in notes: a blank or whitespace-only note
                // counts as none, so "  " gives false.
                RecipePreparationSteps(
                    state = preparationStepsUiState.copy(hasNotes = notes.isNotBlank()),
                    onNotesClick = authFeaturesViewModel::showNotesDialog
                )
                // The author block and its 40 dp gap are left out entirely when there are no
                // authors.
                if (authors.isNotEmpty()) {
                    Spacer(Modifier.height(40.dp))
                    RecipeAuthors(authors = authors)
                }
            }
        },
        preparationTips = if (preparationTips.isNotEmpty()) {
            {
                // The click handler is built over the same tips list that is displayed.
                RecipePreparationTips(
                    tips = preparationTips,
                    onClick = RecipeTipVideoClick(preparationTips, context)
                )
            }
        } else null,
        partnerRecipes = partnerRecipesUiState?.let { state ->
            @Composable { RecipeRelated(state = state, onClick = navigateToRecipe) }
        },
        partnerProducts = partnerProductsUiState?.let { state ->
            @Composable {
                // The handler is given the same state it renders, along with consents and the
                // navigation controller.
                RecipePartnerProducts(
                    state = state,
                    onClick = PartnerProductClick(consents, state, navigationController)
                )
            }
        },
        suitableFor = lambda_1,
        rating = RecipeRatingSection(authFeaturesViewModel),
        comments = {
            recipeCommentsHeader(
                count = comments.size,
                onWriteCommentClick = {
                    if (authFeaturesViewModel.canCommentOrStartIntent()) {
                        // Nothing happens when canCommentOrStartIntent returns false or the recipe
                        // id is still null.
                        viewModel.id?.let { navigateToComment(it, null) }
                    }
                }
            )
            recipeComments(
                items = if (allCommentsVisible) comments else comments.take(NUMBER_OF_COMMENTS_VISIBLE_DEFAULT),
                onReport = authFeaturesViewModel::showReportCommentDialog,
                onReply = { commentId ->
                    if (authFeaturesViewModel.canCommentOrStartIntent(commentId)) {
                        // A reply passes its comment id both to the check and to the navigation.
                        viewModel.id?.let { navigateToComment(it, commentId) }
                    }
                }
            )
            if (isShowMoreCommentsButtonVisible) {
                // Visibility of this button comes from the view model, not from comparing the
                // count with NUMBER_OF_COMMENTS_VISIBLE_DEFAULT; while comments are collapsed, 10
                // comments show as 3.
                recipeCommentsShowMore(onClick = viewModel::showMoreComments)
            }
        },
        related = if (related.isNotEmpty()) {
            { RecipeRelated(state = RecipeRelatedUiState(items = related), onClick = navigateToRecipe) }
        } else null,
        importantInfo = lambda_2,
        onNavigateUp = navigateUp,
        banner = {
            if (showBanner.value) {
                // The sticky ad is composed only after showBanner becomes true; until then the
                // slot draws nothing.
                AdvertisementContainer(config = AdvertisementConfig.RecipeSticky) { adUnitId ->
                    BannerAdvertisement(
                        adUnitId = adUnitId,
                        customTargeting = viewModel.customAdTargeting,
                        contentUrl = contentUrl
                    )
                }
            }
        }
    )

    /* Dialogs */

    if (authFeaturesViewModel.isRatingDialogVisible()) {
        // Inside the visibility check, so each opening of the dialog enters composition anew and
        // logs its own screen view.
        AnalyticsContainer(screen = Analytics.ScreenView.RecipeEditRating(viewModel.recipeId))
        RatingDialog(
            rated = rating,
            loadingState = ratingLoadingState,
            onRatingSelected = authFeaturesViewModel::submitRating,
            onDismissRequest = authFeaturesViewModel::hideRatingDialog,
        )
    }

    if (authFeaturesViewModel.isNotesDialogVisible()) {
        AnalyticsContainer(screen = Analytics.ScreenView.RecipeEditNote(viewModel.recipeId))
        // The dialog starts from the saved notes and hands the edited text to setNotes.
        NotesDialog(
            initialValue = notes,
            loadingState = notesLoadingState,
            onSubmit = authFeaturesViewModel::setNotes,
            onDismissRequest = authFeaturesViewModel::hideNotesDialog,
        )
    }

    // No dismiss callback is passed, so this dialog's presence follows notesLoadingState alone; it
    // shows for as long as that stays Success.
    if (notesLoadingState is LoadingState.Success) {
        SuccessDialog(text = StringResource.Id(R.string.dialog_notes_success))
    }

    if (authFeaturesViewModel.isShoppingListDialogVisible()) {
        AnalyticsContainer(screen = Analytics.ScreenView.RecipeAddToShoppingList(viewModel.recipeId))
        // Dismiss and submit go through handlers built from the view models; submit is given both,
        // the content one and the signed-in one.
        ShoppingListDialog(
            ingredients = shoppingListDialogUiState,
            onDismissRequest = HideShoppingListDialog(authFeaturesViewModel),
            onSubmit = AddIngredientsToShoppingList(viewModel, authFeaturesViewModel),
        )
    }

    // Unlike the notes and report success dialogs, this one is closed through a view-model flag.
    if (authFeaturesViewModel.isAddToShoppingListSuccessDialogVisible()) {
        SuccessDialog(
            text = StringResource.Id(R.string.dialog_shopping_list_success),
            onDismissRequest = HideAddToShoppingListSuccessDialog(authFeaturesViewModel),
        )
    }

    // Needs both the flag and a non-null planner state; while the state is null, nothing shows
    // even with the flag set.
    if (viewModel.showWeekPlannerDialog.value) {
        weekPlannerUiState?.let { state ->
            WeekPlannerDialog(
                state = state,
                onClickPlan = viewModel::plan,
                onDismissRequest = { viewModel.showWeekPlannerDialog.value = false },
            )
        }
    }

    // Unlike the other signed-in dialogs, opening the report dialog logs no screen view.
    if (authFeaturesViewModel.isReportCommentDialogVisible()) {
        ReportDialog(
            onSubmit = authFeaturesViewModel::reportComment,
            onDismissRequest = authFeaturesViewModel::hideReportCommentDialog,
            state = reportLoadingState,
        )
    }

    // Tied to reportLoadingState the same way as the notes success dialog above.
    if (reportLoadingState is LoadingState.Success) {
        SuccessDialog(text = StringResource.Id(R.string.dialog_report_success))
    }

    if (isSignInDialogVisible) {
        // Sign in is handled by the shared sign-in controller, dismissal by the view model.
        SignInRequiredDialog(
            onDismissRequest = authFeaturesViewModel::dismissSignInDialog,
            onClickSignIn = signInController.onSignIn,
        )
    }

    if (showCookbookRecipesDialog) {
        // Confirming navigates to subscriptions without clearing the local flag; only dismissing
        // resets it here.
        SubscriptionRequiredDialog(
            onDismissRequest = { showCookbookRecipesDialog = false },
            onConfirmRequest = navigateToSubscriptions,
        )
    }
}
