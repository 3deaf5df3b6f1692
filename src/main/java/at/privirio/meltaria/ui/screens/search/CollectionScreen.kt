/*
 * Renders a recipe collection screen from a CollectionScreenUiState. While the state reports
 * Loading, it shows only an indicator and a message; otherwise it shows a fixed top app bar above
 * one scrolling list. That list starts with a header item (kicker, title, expert line, avatar,
 * share button), followed by one RecipeCard per recipe in the order the state holds them. Nothing
 * is handled here: every button and card forwards to a caller-supplied lambda, passing the recipe
 * id where one applies. Favorite status is derived per card from the state's favorite id
 * collection. Two previews feed the screen five generated sample teasers.
 */
package at.privirio.meltaria.ui.screens.search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import at.privirio.meltaria.R
import at.privirio.meltaria.domain.model.LoadingState
import at.privirio.meltaria.domain.model.recipe.Image
import at.privirio.meltaria.domain.model.recipe.Link
import at.privirio.meltaria.domain.model.recipe.NutritionalValue
import at.privirio.meltaria.domain.model.recipe.Rating
import at.privirio.meltaria.domain.model.recipe.RecipeTeaser
import at.privirio.meltaria.ui.components.HeadlineSize
import at.privirio.meltaria.ui.components.HeadlineText
import at.privirio.meltaria.ui.components.LoadingIndicator
import at.privirio.meltaria.ui.components.OverlineSize
import at.privirio.meltaria.ui.components.OverlineText
import at.privirio.meltaria.ui.components.PrimaryButton
import at.privirio.meltaria.ui.components.RecipeCard
import at.privirio.meltaria.ui.components.CenteredTextTopAppBar
import at.privirio.meltaria.ui.components.image.AvatarImage
import at.privirio.meltaria.ui.previews.previewThemeColor
import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import at.privirio.meltaria.ui.theme.white
import at.privirio.meltaria.ui.utils.getCal

/**
 * Every callback defaults to an empty lambda, so callers such as the previews may omit any of them
 * and the matching clicks do nothing.
 */
@Composable
fun CollectionScreen(
    state: CollectionScreenUiState,
    onRecipeClick: (recipeId: Int) -> Unit = {},
    onRecipeFavoriteClick: (recipeId: Int) -> Unit = {},
    onShareClick: () -> Unit = {},
    onNavigateUp: () -> Unit = {},
) {
    val title = state.title
    val kicker = state.kicker
    val expert = state.expert
    val expertAvatarSrc = state.expertAvatarSrc
    val items = state.recipes
    val favoriteIds = state.favoriteRecipeIds
    val loadingState = state.loadingState

    // Only the exact Loading value short-circuits here; any other LoadingState value falls through
    // and renders the full content.
    if (loadingState == LoadingState.Loading) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // align overrides the Box's Center alignment for the indicator alone, pinning it to
            // the top edge while the headline stays centered in the screen.
            LoadingIndicator(modifier = Modifier.align(Alignment.TopCenter))
            HeadlineText(stringResource(id = R.string.collection_loading), HeadlineSize.H1)
        }
        // The early return means nothing below is emitted while loading; when the state changes,
        // recomposition runs the function again and emits the content instead.
        return
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(white),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
        ) {
            CenteredTextTopAppBar(
                onNavigateUp = onNavigateUp,
                text = stringResource(id = R.string.collection_app_bar_title)
            )
            // weight(1f) hands the list all the height left under the app bar inside the Column,
            // so only the list scrolls and the bar stays in place. The 15dp horizontal content
            // padding applies to every item, so the header's own extra 15dp insets its text 30dp
            // from each edge while cards sit at 15dp.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                state = rememberLazyListState(),
                contentPadding = PaddingValues(
                    vertical = 30.dp,
                    horizontal = 15.dp
                ),
                verticalArrangement = Arrangement.spacedBy(20.dp)
            ) {

                // The header is a regular list item rather than a fixed element, so it scrolls
                // away with the recipes and also gets the 20dp arrangement gap before the first
                // card.
                item {
                    Column(
                        modifier = Modifier
                            .padding(horizontal = 15.dp),
                    ) {
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            OverlineText(
                                text = kicker,
                                size = OverlineSize.XXS,
                                textAlign = TextAlign.Center,
                                color = MeltaRiaTheme.colors.text.main,
                            )
                            // The spacer heights set the header's vertical rhythm; changing one
                            // shifts everything below it in the header.
                            Spacer(modifier = Modifier.height(5.dp))
                            HeadlineText(
                                text = title,
                                size = HeadlineSize.H1,
                                textAlign = TextAlign.Center,
                            )
                            Spacer(modifier = Modifier.height(13.dp))
                            OverlineText(
                                text = stringResource(R.string.collection_currated_by_experts),
                                size = OverlineSize.XXS,
                                textAlign = TextAlign.Center,
                            )
                            Spacer(modifier = Modifier.height(3.dp))
                            Text(
                                text = expert,
                                textAlign = TextAlign.Center,
                                style = MeltaRiaTheme.typography.sm.regular,
                                color = MeltaRiaTheme.colors.text.primary,
                            )
                            Spacer(modifier = Modifier.height(15.dp))
                            AvatarImage(
                                src = expertAvatarSrc,
                                size = 60.dp
                            )
                            Spacer(modifier = Modifier.height(30.dp))
                            PrimaryButton(
                                text = stringResource(R.string.button_share),
                                icon = R.drawable.ic_share,
                                onClick = onShareClick
                            )
                            // This trailing 10dp adds to the list's 20dp spacedBy gap, giving 30dp
                            // between the share button and the first card.
                            Spacer(modifier = Modifier.height(10.dp))
                        }
                    }
                }

                // ranking is the one-based list position, so the third recipe (index 2) shows rank
                // 3 regardless of its id. isFavorite scans the favorite ids for each card: with
                // favorites [3, 7], the card for id 7 is marked and the card for id 5 is not, and
                // duplicate ids change nothing.
                itemsIndexed(items) { index, item ->
                    RecipeCard(
                        isAdvertisement = item.isAdvertisement,
                        kicker = item.kicker,
                        image = item.image.url,
                        imageAspectRatio = item.image.aspectRatio,
                        title = item.title,
                        rating = item.rating,
                        preparationTimeInMinutes = item.preparationTimeInMinutes,
                        kcal = item.nutritionalValues.getCal(),
                        healthScore = item.healthScore,
                        ranking = index + 1,
                        onClick = { onRecipeClick(item.id) },
                        isFavorite = favoriteIds.any { it == item.id },
                        onFavoriteClick = { onRecipeFavoriteClick(item.id) },
                    )
                }
            }
        }
    }
}

/**
 * Preview with a kicker present, for checking the full header layout above the sample cards.
 */
@Preview(showBackground = true)
@Composable
private fun CollectionScreenPreview() {
    MeltaRiaTheme(previewThemeColor) {
        CollectionScreen(
            state = CollectionScreenUiState(
                title = "Best foods for your brain",
                kicker = "20 Recipes",
                expert = "Anna Muster, Dipl. CG Gesundheitsberaterin",
                expertAvatarSrc = "",
                recipes = if (LocalInspectionMode.current) {
                    // LocalInspectionMode is true only inside preview tooling, so the generated
                    // teasers appear there; anywhere else this state has no recipes and only the
                    // header renders.
                    mockRecipeTeasers()
                } else {
                    emptyList()
                }
            ),
        )
    }
}

/**
 * Same state as the first preview but with a blank kicker, to show how the header looks without
 * that line.
 */
@Preview(showBackground = true)
@Composable
private fun CollectionScreenNoKickerPreview() {
    MeltaRiaTheme(previewThemeColor) {
        CollectionScreen(
            state = CollectionScreenUiState(
                title = "Best foods for your brain",
                kicker = "",
                expert = "Anna Muster, Dipl. CG Gesundheitsberaterin",
                expertAvatarSrc = "",
                recipes = if (LocalInspectionMode.current) {
                    mockRecipeTeasers()
                } else {
                    emptyList()
                }
            ),
        )
    }
}

/**
 * Sample recipe teasers for the previews.
 */
private fun mockRecipeTeasers(): List<RecipeTeaser> = (1..5).map {
    // Each of the five teasers is derived from its index it: id it, health score 70 + it and 10 *
    // it minutes, so it = 3 gives id 3, score 73 and 30 minutes. Every teaser carries the same
    // single calorie entry and rating, so only these index-based fields vary between cards.
    RecipeTeaser(
        id = it,
        healthScore = 70 + it,
        image = Image(url = "", caption = "", aspectRatio = 4f / 3f),
        kicker = "Kicker $it",
        link = Link(type = "recipe"),
        nutritionalValues = listOf(NutritionalValue(label = "Kalorien", value = 350.0, unit = "kcal")),
        preparationTimeInMinutes = 10 * it,
        rating = Rating(average = 4.0, count = 12),
        subtitle = "",
        title = "Recipe $it",
        type = "recipe",
        url = "",
        partnerLogo = null
    )
}
