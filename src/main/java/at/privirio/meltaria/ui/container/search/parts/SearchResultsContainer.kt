/*
 * Shows search results from SearchFormViewModel by collecting its initial-load and load-more
 * states and choosing one of three views. It shows a spinner while the first load runs, an error
 * box when either load failed, and otherwise the recipe list with in-content ads and a bottom
 * spinner during paging. Infinite scrolling works through the shared LazyListState:
 * InfiniteListHandler watches it and calls loadMore, but only while more results exist and no page
 * load is running.
 */
package at.privirio.meltaria.ui.container.search.parts

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import at.privirio.meltaria.domain.model.AdvertisementConfig
import at.privirio.meltaria.domain.model.LoadingState
import at.privirio.meltaria.mapping.toRecipeListItemUiState
import at.privirio.meltaria.ui.components.AnimatedVerticalExpansion
import at.privirio.meltaria.ui.components.LoadingIndicator
import at.privirio.meltaria.ui.components.MediumRectangleAdvertisement
import at.privirio.meltaria.ui.components.OverlineSize
import at.privirio.meltaria.ui.components.OverlineText
import at.privirio.meltaria.ui.container.ads.AdvertisementContainer
import at.privirio.meltaria.ui.container.search.SearchFormViewModel
import at.privirio.meltaria.ui.hooks.InfiniteListHandler
import at.privirio.meltaria.ui.screens.recipe.detail.contentPadding
import at.privirio.meltaria.ui.screens.search.components.SearchFormResults
import at.privirio.meltaria.ui.theme.red
import at.privirio.meltaria.ui.theme.white

import kotlin.math.roundToInt

/**
 * The state parameter is shared by InfiniteListHandler and SearchFormResults, so a caller passing
 * its own LazyListState sees the same scroll position that triggers paging.
 */
@Composable
fun SearchResultsContainer(
    viewModel: SearchFormViewModel,
    state: LazyListState = rememberLazyListState(),
    onRecipeClick: (id: Int) -> Unit,
    onClickDisableAds: (() -> Unit)? = null,
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so no
    // updates arrive in the background.
    val recipesLoadingState: LoadingState by viewModel.recipesLoadingState.collectAsStateWithLifecycle()
    val recipesLoadingMoreState: LoadingState by viewModel.recipesLoadingMoreState.collectAsStateWithLifecycle()

    // This spinner covers only the first load; the load-more spinner sits below the list instead.
    AnimatedVerticalExpansion(recipesLoadingState is LoadingState.Loading) {
        LoadingIndicator(
            modifier = Modifier
                .size(50.dp)
        )
    }

    // An error from either load replaces the whole list, so results already on screen are hidden
    // when a later page fails.
    if (recipesLoadingState is LoadingState.Error || recipesLoadingMoreState is LoadingState.Error) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(white)
                .background(red.copy(alpha = 0.05f))
                .border(1.dp, red)
                .padding(15.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // When both states are Error, the initial-load message is shown.
            val errorMessage =
                if (recipesLoadingState is LoadingState.Error) {
                    (recipesLoadingState as LoadingState.Error).message.display()
                } else if (recipesLoadingMoreState is LoadingState.Error) {
                    (recipesLoadingMoreState as LoadingState.Error).message.display()
                } else ""

            OverlineText(
                text = errorMessage,
                size = OverlineSize.XXS
            )
        }
    } else if (recipesLoadingState != LoadingState.Loading) {
        // This branch is reached only when neither state is Error and the first load is not
        // running.
        val recipes by viewModel.recipes.collectAsState()
        val canLoadMore by viewModel.canLoadMore.collectAsState()

        // InfiniteListHandler is composed only while load-more is Idle, so it leaves composition
        // during a page load and cannot start a second loadMore before the first ends.
        if (canLoadMore && recipesLoadingMoreState is LoadingState.Idle) {
            InfiniteListHandler(listState = state) {
                viewModel.loadMore()
            }
        }

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            SearchFormResults(
                recipes = recipes.map {
                    // Each recipe's id is paired with its UI state so the click handler can
                    // receive the id.
                    it.id to it.toRecipeListItemUiState()
                },
                modifier = Modifier
                    .weight(1f),
                onClick = { id ->
                    onRecipeClick(id)
                },
                advertisement = { index ->
                    // An ad follows every fifth item, for at most ten ad positions
                    val itemsNumber = index + 1
                    val ratio = index / 5.0
                    val advertisementPosition = ratio.roundToInt()

                    if (itemsNumber % 5 == 0 && advertisementPosition <= 10) {
                        // For index 4, itemsNumber is 5 and ratio 0.8 rounds to position 1. Index
                        // 9 gives 1.8, so position 2. Index 49 gives 9.8, so position 10, the
                        // last. Index 54 gives 10.8, rounding to 11, so no ad is shown.
                        AdvertisementContainer(
                            config = AdvertisementConfig.SearchInContent(position = advertisementPosition)
                        ) { id ->
                            MediumRectangleAdvertisement(
                                adUnitId = id,
                                modifier = Modifier
                                    .padding(contentPadding),
                                onClickDisableAds = onClickDisableAds
                            )
                        }
                    }
                },
                lazyListState = state
            )
            // This spinner shows below the list only while the next page is loading.
            AnimatedVisibility(visible = recipesLoadingMoreState == LoadingState.Loading) {
                LoadingIndicator(
                    modifier = Modifier
                        .size(50.dp)
                )
            }
        }
    }
}
