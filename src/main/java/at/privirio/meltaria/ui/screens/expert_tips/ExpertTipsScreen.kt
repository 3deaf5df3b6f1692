/*
 * Shows a swipeable series of expert tip pages. The first overload collects the view model's UI
 * state and passes it to the second, stateless overload, which does all the drawing. That overload
 * chooses the top bar title from the state. For a result, a pager opens at the given start index,
 * with a page indicator above it that follows the current page. Each page shows its tip content,
 * or a "Not found" message.
 */
package at.privirio.meltaria.ui.screens.expert_tips

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import at.privirio.meltaria.ui.components.CenteredTextTopAppBar
import at.privirio.meltaria.ui.components.PositionIndicator
import at.privirio.meltaria.ui.theme.MeltaRiaTheme

@Composable
fun ExpertTipsScreen(
    onNavigateUp: () -> Unit = { },
    viewModel: ExpertTipsScreenViewModel = hiltViewModel()
) {
    // Collection pauses while the lifecycle is below STARTED, so the screen only receives updates
    // while visible.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // This overload needs no view model, so any state value can drive it.
    ExpertTipsScreen(onNavigateUp = onNavigateUp, state = state)
}

@Composable
fun ExpertTipsScreen(
    onNavigateUp: () -> Unit = { },
    state: ExpertTipsScreenUiState
) {
    Column(modifier = Modifier.fillMaxSize()) {
        // Loading and NotFound draw only the top bar with a fixed title and leave the area below
        // it empty.
        when (state) {
            ExpertTipsScreenUiState.Loading -> {
                CenteredTextTopAppBar(
                    onNavigateUp = onNavigateUp,
                    text = "Loading...",
                )
            }
            ExpertTipsScreenUiState.NotFound -> {
                CenteredTextTopAppBar(
                    onNavigateUp = onNavigateUp,
                    text = "404",
                )
            }
            is ExpertTipsScreenUiState.Result -> {
                CenteredTextTopAppBar(
                    onNavigateUp = onNavigateUp,
                    text = state.title,
                )
                // The page count is given as a lambda, so the pager reads the current list size.
                // The initial page only takes effect when the pager state is first created. For
                // example, an initialIndex of 2 with five pages opens on the third page.
                val pagerState = rememberPagerState(
                    initialPage = state.initialIndex,
                    pageCount = { state.pages.size },
                )

                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(MeltaRiaTheme.colors.background.primarySubtle)
                        .padding(12.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    // The indicator reads currentPage from the pager state, so it recomposes as
                    // the user swipes.
                    PositionIndicator(
                        count = state.pages.size,
                        currentIndex = pagerState.currentPage,
                        maxVisibleIndicators = 8
                    )
                }

                // getOrNull turns an out-of-range page index into null. That null, like any entry
                // that is not a Page, falls to the "Not found" branch. The inner state name
                // shadows the screen state.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.fillMaxSize()
                ) { page ->
                    when (val state = state.pages.getOrNull(page)) {
                        is ExpertTipPageUiState.Page -> {
                            // Each page gets its own remembered scroll state, so pages scroll
                            // independently.
                            Column(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .verticalScroll(rememberScrollState()),
                            ) {
                                ExpertTipPage(initialState = state)
                            }
                        }
                        else -> {
                            Column(
                                modifier = Modifier.padding(15.dp),
                                horizontalAlignment = Alignment.CenterHorizontally,
                            ) {
                                Text(
                                    "Not found",
                                    style = MeltaRiaTheme.typography.lg.regular
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

@Preview
@Composable
private fun PreviewExpertTipsScreen() {
    // The theme wrapper is required because the screen reads MeltaRiaTheme colors and typography.
    MeltaRiaTheme {
        ExpertTipsScreen()
    }
}
