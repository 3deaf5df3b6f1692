/*
 * Builds a recipe detail page in Compose: a full-screen box holds a top app bar, a scrolling list
 * of recipe sections and a bottom banner slot. The caller passes in each section as a slot. The
 * nullable slots and the partner state decide which sections, advertisements and spacers go into
 * the list, always in the same order. The list's scroll state is shared with the top bar, which
 * turns opaque and fades in its title once the user scrolls past the header. A private preview
 * fills every slot with empty content.
 */
package at.privirio.meltaria.ui.screens.recipe.detail

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import at.privirio.meltaria.domain.model.AdvertisementConfig
import at.privirio.meltaria.ui.previews.PreviewFullScreen
import at.privirio.meltaria.ui.previews.previewThemeColor
import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import at.privirio.meltaria.ui.theme.LocalSemanticColors
import at.privirio.meltaria.ui.utils.spacerItem
import com.google.firebase.perf.FirebasePerformance

/**
 * Horizontal inset used by PaddedContent; gap, at 7.5 dp, is half of it.
 */
val contentPadding = 15.dp
val gap = 7.5.dp

/**
 * Insets the content only on the left and right by contentPadding, so any vertical space between
 * sections comes from the spacer items in the list.
 */
@Composable
fun PaddedContent(
    content: @Composable () -> Unit
) {
    Box (
        modifier = Modifier.padding(horizontal = contentPadding)
    ) {
        content()
    }
}

/**
 * A nullable slot adds its section only when it is non-null, and most such branches also add the
 * spacer after it. A null partner brings in the in-content and partnerless advertisement items. A
 * partner together with recommendedProducts adds the recommended advertisement instead. comments
 * is a LazyListScope extension, so it can emit any number of list items rather than exactly one.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RecipeDetailScreen(
    topBar: @Composable () -> Unit,
    partner: RecipeDetailPartnerUiState? = null,
    image: @Composable (modifier: Modifier) -> Unit,
    isAdvertisement: Boolean = false,
    isPartner: Boolean = false,
    advertisement: @Composable (AdvertisementConfig) -> Unit = {},
    card: @Composable () -> Unit,
    mainActions: @Composable () -> Unit,
    healthInfo: @Composable (() -> Unit)? = null,
    quickTips: @Composable (() -> Unit)? = null,
    ingredients: @Composable () -> Unit,
    recommendedProducts: @Composable (() -> Unit)? = null,
    preparationSteps: @Composable () -> Unit,
    preparationTips: @Composable (() -> Unit)?,
    partnerRecipes: @Composable (() -> Unit)?,
    partnerProducts: @Composable (() -> Unit)?,
    suitableFor: @Composable (() -> Unit)? = null,
    rating: @Composable (() -> Unit)? = null,
    comments: LazyListScope.() -> Unit,
    related: @Composable (() -> Unit)?,
    importantInfo: @Composable (() -> Unit)? = null,
    onNavigateUp: () -> Unit = {},
    banner: @Composable () -> Unit = {} // composed to allow custom bottom banner
) {
    // A new trace starts each time this body runs and is stopped at its end, so each trace covers
    // one pass through this function.
    val myTrace = FirebasePerformance.startTrace("RecipeDetailScreen")
    Box (
        modifier = Modifier.fillMaxSize()
    ) {
        // Compose main screen content
        val scrollState = rememberLazyListState()
        // Converts 280 dp to pixels so it can be compared with the pixel scroll offset; at density
        // 2.75 this is 770 px.
        val pxOffset = with(LocalDensity.current) {
            280.dp.toPx()
        }

        val isPreview = LocalInspectionMode.current
        // Top bar becomes opaque once the list is scrolled past the image
        val isScrolledDown by remember {
            // derivedStateOf makes readers recompose only when the boolean flips, not on every
            // scrolled pixel. Example at density 2.75: index 0 with offset 500 px gives false,
            // while offset 800 px or any first index above 0 gives true. In inspection mode the
            // value is always true. remember has no keys here, so the block keeps the pxOffset and
            // isPreview it saw on the first composition.
            derivedStateOf {
                scrollState.firstVisibleItemIndex != 0 ||
                        scrollState.firstVisibleItemScrollOffset > pxOffset ||
                        isPreview
            }
        }

        // The bar is transparent while the header is in view, so the image shows through it, and
        // takes the recipe header fill once the list is scrolled.
        val containerColor = if (isScrolledDown) LocalSemanticColors.current.headerBar.recipeFill else Color.Transparent
        val colors = TopAppBarDefaults.topAppBarColors(
            containerColor = containerColor
        )

        // The bar is declared before the list, but zIndex(1f) draws it above the list, so the
        // content scrolls underneath it; align pins it to the top of the Box.
        CenterAlignedTopAppBar(
            title = {
                AnimatedVisibility(
                    visible = isScrolledDown,
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    topBar()
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .zIndex(1f)
                .align(Alignment.TopCenter),
            navigationIcon = {
                Box (
                    modifier = Modifier.padding(start = 8.dp)
                ) {
                    // The back button has its own fill, so it stays visible over the image while
                    // the bar behind it is transparent.
                    FloatingActionButton(
                        onClick = onNavigateUp,
                        modifier = Modifier
                            .size(40.dp),
                        shape = CircleShape,
                        containerColor = LocalSemanticColors.current.button.floatingActionDefaultFill
                    ) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Default.ArrowBack,
                            contentDescription = null
                        )
                    }
                }
            },
            colors = colors
        )

        Column (
            modifier = Modifier
                .fillMaxSize()
        ) {
            // weight(1f) gives the list the whole height of the Column. The list also starts at
            // the top of the Box, under the overlaid bar.
            LazyColumn (
                modifier = Modifier
                    .weight(1f),
                state = scrollState
            ) {
                // Header section
                item {
                    headerSection(
                        image = image,
                        isAdvertisement = isAdvertisement,
                        partner = partner,
                        isPreview = isPreview,
                        card = card
                    )
                }

                spacerItem(26.dp)

                // Main actions
                item {
                    mainActionsSection(mainActions = mainActions)
                }

                spacerItem(56.dp)

                // Partner Ad box
                if (partner?.ad != null) {
                    // Inside this branch partner is smart-cast to non-null. The helper returns the
                    // item's content lambda instead of composing directly.
                    item(
                        content = paddedAdvertisementItem(
                            partner = partner,
                            isPreview = isPreview
                        )
                    )

                    spacerItem(56.dp)
                }

                // Health info box
                if (healthInfo != null) {
                    item(content = paddedHealthInfoItem(healthInfo = healthInfo))

                    spacerItem(42.dp)
                }

                // Quick tips when cooking
                if (quickTips != null) {
                    item(content = quickTipsItem(quickTips = quickTips))

                    spacerItem(60.dp)
                }

                // Advertisement (only without partner)
                if (partner == null) {
                    // This in-content advertisement has no spacer of its own, so the ingredients
                    // item follows it directly.
                    item {
                        PaddedContent(recipeInContentAdvertisement(advertisement = advertisement))
                    }
                }

                // Ingredients
                item {
                    ingredientsSection(ingredients = ingredients)
                }

                spacerItem(60.dp)

                // Advertisement (only with partner)
                if (partner != null && recommendedProducts != null) {
                    item {
                        recommendedAdvertisementSection(advertisement = advertisement)
                    }
                }

                // Recommended products
                if (recommendedProducts != null) {
                    item {
                        recommendedProductsSection(
                            recommendedProducts = recommendedProducts
                        )
                    }
                }

                // Preparation steps
                item {
                    preparationStepsSection(preparationSteps = preparationSteps)
                }

                spacerItem(40.dp)

                // Preparation tips
                if (preparationTips != null) {
                    item {
                        preparationTipsSection(preparationTips = preparationTips)
                    }
                }

                // Added whether or not preparation tips exist, unlike the spacers inside the
                // optional branches.
                spacerItem(60.dp)

                // Partner recipes
                if (partnerRecipes != null) {
                    item {
                        partnerRecipesSection(partnerRecipes = partnerRecipes)
                    }

                    spacerItem(60.dp)
                }

                // Partner products
                if (partnerProducts != null) {
                    item {
                        partnerProductsSection(partnerProducts = partnerProducts)
                    }

                    spacerItem(60.dp)
                }

                // Suitable for
                if (suitableFor != null) {
                    item {
                        suitableForSection(suitableFor = suitableFor)
                    }

                    spacerItem(40.dp)
                }

                if (rating != null) {
                    item {
                        ratingSection(rating = rating)
                    }

                    spacerItem(40.dp)
                }

                // Advertisement (only without partner)
                if (partner == null) {
                    item {
                        partnerlessAdvertisementSection(advertisement = advertisement)
                    }
                }

                // Comments
                item(content = ComposableSingletonsRecipeDetailScreenKt.lambda4)

                spacerItem(40.dp)

                // Runs on the list's own scope, so its items are appended right here. If it adds
                // none, the two 40 dp spacers around it end up next to each other.
                comments()

                spacerItem(40.dp)

                // Related recipes
                if (related != null || importantInfo != null) {
                    // Added once if at least one of related or importantInfo is present, and left
                    // out only when both are null.
                    item(content = ComposableSingletonsRecipeDetailScreenKt.lambda5)
                }

                if (related != null) {
                    // This spacer belongs to the related branch, so without related recipes the 60
                    // dp spacer below follows the previous item directly.
                    spacerItem(40.dp)

                    // Related recipes
                    item {
                        relatedSection(
                            related = related
                        )
                    }
                }

                // Always added, even when importantInfo is null, so the list always ends with at
                // least this space.
                spacerItem(60.dp)

                // Important info
                if (importantInfo != null) {
                    item {
                        ImportantInfo(
                            importantInfo = importantInfo
                        )
                    }

                    spacerItem(62.dp)
                }
            }
        }

        // Composed after the list, so the banner draws over the list's bottom edge; by default the
        // slot is empty.
        Box(
            modifier = Modifier.align(Alignment.BottomCenter)
        ) {
            banner()
        }
    }
    // Ends the trace started above once the whole Box has been emitted.
    myTrace.stop()
}

@PreviewFullScreen
@Composable
private fun RecipeDetailScreenPreview() {
    // Every optional slot is filled, so all the conditional sections and their spacers appear.
    // partner stays null, so the partnerless advertisement items are used and the recommended
    // advertisement is skipped. Inspection mode makes isScrolledDown true, so the bar shows opaque
    // with its title.
    MeltaRiaTheme(
        colors = previewThemeColor
    ) {
        RecipeDetailScreen(
            topBar = {

            },
            image = {

            },
            card = {

            },
            mainActions = {

            },
            healthInfo = {

            },
            quickTips = {

            },
            ingredients = {

            },
            recommendedProducts = {

            },
            preparationSteps = {

            },
            preparationTips = {

            },
            partnerRecipes = {

            },
            partnerProducts = {

            },
            suitableFor = {

            },
            rating = {

            },
            comments = {

            },
            related = {

            },
            importantInfo = {

            }
        )
    }
}
