/*
 * Builds the recipe search screen as a top bar plus three panes (suggestions, results and
 * filters), chosen by the view model's scaffold state. Typing, focusing, submitting, the filter
 * button and back presses only call setScaffoldState and the query setters. Each recomposition
 * reads model.uiState again to choose the pane, the analytics screen view and the keyboard prompt.
 * A back press first returns to the results pane, unless the screen opened in suggestions and has
 * not left them yet; in that case back leaves the screen.
 */
package at.privirio.meltaria.ui.container.search

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.runtime.collectAsState
import at.privirio.meltaria.R
import at.privirio.meltaria.data.Analytics
import at.privirio.meltaria.domain.model.AdvertisementConfig
import at.privirio.meltaria.ui.components.BannerAdvertisement
import at.privirio.meltaria.ui.components.HeadlineSize
import at.privirio.meltaria.ui.components.HeadlineText
import at.privirio.meltaria.ui.composition.LocalConsentsProvider
import at.privirio.meltaria.ui.container.ads.AdvertisementContainer
import at.privirio.meltaria.ui.container.search.parts.SearchFormFiltersContainer
import at.privirio.meltaria.ui.container.search.parts.SearchFormQuickFilterContainer
import at.privirio.meltaria.ui.container.search.parts.SearchSortByContainer
import at.privirio.meltaria.ui.container.search.parts.SearchResultsContainer
import at.privirio.meltaria.ui.container.search.parts.SearchSuggestionsContainer
import at.privirio.meltaria.ui.hooks.LaunchWithIME
import at.privirio.meltaria.ui.screens.search.SearchRecipesScreenScaffold
import at.privirio.meltaria.ui.screens.search.SearchRecipesScreenScaffoldUiState
import at.privirio.meltaria.ui.screens.search.components.SearchFormTopAppBar

/**
 * onRecipeClick defaults to a no-op, and onClickDisableAds is passed on to the results list
 * unchanged, even when it is null.
 */
@Composable
fun SearchFormContainer(
    model: SearchFormViewModel = hiltViewModel(),
    onRecipeClick: (recipeId: Int) -> Unit = {},
    onNavigateUp: () -> Unit,
    onClickDisableAds: (() -> Unit)? = null,
) {
    // collectAsState keeps collecting while this composable is composed, whatever the lifecycle
    // state, unlike the two lifecycle-aware collectors below.
    val searchQuery by model.currentQuery.collectAsState()
    val selectedFiltersCount by model.selectedFiltersCount.collectAsStateWithLifecycle()
    val selectedCategory by model.selectedMainCategory.collectAsStateWithLifecycle()
    val hasSelectedFilters by model.hasSelectedFilters.collectAsState()
    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }

    // A plain value read once per composition, so the lambdas below act on the state current when
    // they were last composed.
    val scaffoldState = model.uiState
    // Saved so the flag survives recreation; it starts from the view model and can only go from
    // true to false.
    val startedWithSuggestionsActive = rememberSaveable {
        mutableStateOf(model.startedWithSuggestionsActive)
    }

    // Once the suggestions are left, the flag is cleared for good
    LaunchedEffect(scaffoldState) {
        // Once cleared, the flag is never set again, so later pane changes do nothing here.
        if (!startedWithSuggestionsActive.value) {
            return@LaunchedEffect
        }

        // For example, the screen opens in SUGGESTIONS and the user submits, so the state becomes
        // RECIPES and the flag clears; if suggestions reopen later, back now returns to RECIPES
        // instead of leaving.
        if (scaffoldState != SearchRecipesScreenScaffoldUiState.SUGGESTIONS) {
            startedWithSuggestionsActive.value = false
        }
    }

    // Both keys are needed because scaffoldState is a plain value that derivedStateOf cannot
    // observe. The result is true in SUGGESTIONS or FILTERS once the flag is false, and always
    // false in RECIPES.
    val navigateBackWithUiState by remember(scaffoldState, startedWithSuggestionsActive.value) {
        derivedStateOf {
            scaffoldState != SearchRecipesScreenScaffoldUiState.RECIPES &&
                !startedWithSuggestionsActive.value
        }
    }

    // When disabled, the back press passes to the next handler, so the screen is left as usual.
    BackHandler(enabled = navigateBackWithUiState) {
        model.setScaffoldState(SearchRecipesScreenScaffoldUiState.RECIPES)
    }

    // The predicate holds only in SUGGESTIONS, and the focus requester is the one given to the top
    // bar's field.
    LaunchWithIME(
        { scaffoldState == SearchRecipesScreenScaffoldUiState.SUGGESTIONS },
        focusRequester
    )

    val consents = LocalConsentsProvider.current
    // Keyed on the pane, so one screen view is logged per pane change. The when is exhaustive, so
    // a new state needs a mapping here.
    LaunchedEffect(scaffoldState) {
        val screen = when (scaffoldState) {
            SearchRecipesScreenScaffoldUiState.RECIPES -> Analytics.ScreenView.SearchResults
            SearchRecipesScreenScaffoldUiState.SUGGESTIONS -> Analytics.ScreenView.SearchForm
            SearchRecipesScreenScaffoldUiState.FILTERS -> Analytics.ScreenView.SearchFilter
        }
        Analytics.view(screen, consents)
    }

    SearchRecipesScreenScaffold(
        state = scaffoldState,
        topBar = {
            SearchFormTopAppBar(
                query = searchQuery,
                onQueryChange = {
                    if (! it.isBlank()) {
                        // Blank input keeps the current pane but still updates the query below.
                        model.setScaffoldState(SearchRecipesScreenScaffoldUiState.SUGGESTIONS)
                    }
                    model.setQuery(it) },
                onSubmit = {
                    model.setScaffoldState(SearchRecipesScreenScaffoldUiState.RECIPES)
                    model.submitQuery()
                },
                showFilterButton = hasSelectedFilters &&
                    scaffoldState != SearchRecipesScreenScaffoldUiState.SUGGESTIONS,
                filterCount = selectedFiltersCount,
                onFilterClick = {
                    model.setScaffoldState(SearchRecipesScreenScaffoldUiState.FILTERS)
                },
                onFocusChange = { active ->
                    if (active) {
                        // Only gaining focus switches panes; losing focus leaves the state as it
                        // is.
                        model.setScaffoldState(SearchRecipesScreenScaffoldUiState.SUGGESTIONS)
                    }
                },
                focusManager = focusManager,
                focusRequester = focusRequester,
                onNavigateUp = {
                    if (navigateBackWithUiState) {
                        // This matches the system back handler, so the top bar arrow and the
                        // device back button behave alike.
                        model.setScaffoldState(SearchRecipesScreenScaffoldUiState.RECIPES)
                        // Forcing the clear takes focus off the query field even where a normal
                        // request might be refused.
                        focusManager.clearFocus(true)
                    } else {
                        // This runs in RECIPES, or while the opening suggestions have not been
                        // left, and it exits through the caller.
                        onNavigateUp()
                    }
                }
            )
        },
        suggestions = {
            SearchSuggestionsContainer(
                model =  model,
                onSelectSuggestion = {
                    focusManager.clearFocus()
                    model.selectSuggestion(it)
                }
            )
        },
        results = {
            Column (
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Created here rather than inside the results list so that the headline can react
                // to scrolling.
                val listState = rememberLazyListState()
                // No remember key is needed, because derivedStateOf reads both the delegated
                // category state and the list state as observable state.
                val isHeadlineVisible by remember {
                    derivedStateOf {
                        selectedCategory != null && listState.firstVisibleItemIndex == 0
                    }
                }

                AnimatedVisibility(visible = isHeadlineVisible) {
                    Column (
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Spacer(Modifier.height(12.dp))
                        // The empty fallback only matters while the headline animates out after
                        // the category becomes null.
                        HeadlineText(
                            text = stringResource(R.string.search_recipes_category_headline, selectedCategory ?: ""),
                            size = HeadlineSize.H3,
                            modifier = Modifier
                                .padding(horizontal = 15.dp, vertical = 0.dp)
                                .fillMaxWidth(),
                            textAlign = TextAlign.Center
                        )
                    }
                }

                Spacer(Modifier.height(12.dp))

                // The quick filters and sort controls sit above the list and do not scroll with
                // it.
                SearchFormQuickFilterContainer()
                SearchSortByContainer(searchFormViewModel = model)

                // Receives the same listState that drives the headline's visibility, so scrolling
                // past the first item hides it.
                SearchResultsContainer(
                    viewModel = model,
                    state = listState,
                    onRecipeClick = onRecipeClick,
                    onClickDisableAds = onClickDisableAds
                )
            }
        },
        filters = {
            SearchFormFiltersContainer(
                onClose = { model.setScaffoldState(SearchRecipesScreenScaffoldUiState.RECIPES) }
            )
        },
        banner = {
            AdvertisementContainer(config = AdvertisementConfig.SearchSticky) { adUnitId ->
                BannerAdvertisement(adUnitId = adUnitId)
            }
        },
        onDismissFiltersRequest = {
            model.setScaffoldState(SearchRecipesScreenScaffoldUiState.RECIPES)
        }
    )
}
