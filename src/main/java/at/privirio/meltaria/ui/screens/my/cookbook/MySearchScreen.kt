/*
 * Provides a search over the cookbook: a text field, a sort and count bar, and a pull-to-refresh
 * list of results. The query lives only in local state and is handed up once, through onSubmit,
 * when the user submits. Results, sort options and loading state come in through MySearchUiState.
 * Every user action goes out through a callback, so the caller runs the search and sends back new
 * state.
 */
package at.privirio.meltaria.ui.screens.my.cookbook

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import at.privirio.meltaria.R
import at.privirio.meltaria.domain.model.LoadingState
import at.privirio.meltaria.ui.components.RecipeListItem
import at.privirio.meltaria.ui.components.form.SearchTextField
import at.privirio.meltaria.ui.components.search.SearchFormSearchBy
import at.privirio.meltaria.ui.hooks.LaunchWithIME
import at.privirio.meltaria.ui.previews.PreviewFullScreen
import at.privirio.meltaria.ui.screens.my.components.MyCookbookLayout
import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState

/**
 * Renders the screen in its Loading state, with defaults for everything else.
 */
private val MyMealsScreenContainer: @Composable () -> Unit
    get() = {
        MySearchScreen(
            state = MySearchUiState(
                loadingState = LoadingState.Loading
            )
        )
    }

@Composable
fun MySearchScreen(
    state: MySearchUiState = MySearchUiState(),
    listState: LazyListState = rememberLazyListState(),
    onSubmit: (q: String) -> Unit = {},
    onReload: () -> Unit = {},
    onChangeSort: (idx: Int) -> Unit = { _ -> },
    onClick: (id: Int) -> Unit = {},
    onNavigateUp: () -> Unit = {},
) {
    MyCookbookLayout(
        title = stringResource(
            id = R.string.my_cookbook_search_title
        ),
        onNavigateUp = onNavigateUp
    ) {
        // Keystrokes update only this value; the caller never sees partial input, only the text at
        // submit time.
        var query by remember { mutableStateOf("") }
        // Remembered so the same requester attached to the text field below is the one handed to
        // LaunchWithIME.
        val focusRequester = remember { FocusRequester() }
        LaunchWithIME(focusRequester = focusRequester)
        Box() {
            SearchTextField(
                query = query,
                placeholder = stringResource(id = R.string.my_cookbook_search_text_field_placeholder),
                modifier = Modifier
                    .padding(15.dp)
                    .fillMaxWidth()
                    .focusRequester(focusRequester),
                onQueryChange = { query = it },
                onSubmit = { onSubmit(query) },
            )
        }
        // The count shown is the number of items already in the state, not a separate total from
        // the source.
        SearchFormSearchBy(
            totalCount = state.items.size,
            sortOptions = state.sortOptions,
            selectedSortOption = state.selectedSortOption,
            onClickSortOption = onChangeSort,
        )
        // The spinner shows exactly while loadingState is Loading. Pulling down calls onReload,
        // which does not carry the current query.
        SwipeRefresh(
            state = rememberSwipeRefreshState(
                isRefreshing = state.loadingState == LoadingState.Loading
            ),
            onRefresh = onReload,
        ) {
            // weight(1f) gives the list the height left after the field and the sort bar.
            LazyColumn(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                state = listState,
            ) {
                // Keyed by recipe id, so ids must be unique within state.items.
                items(
                    items = state.items,
                    key = { item -> item.id }
                ) { item ->
                    RecipeListItem(
                        state = item,
                        modifier = Modifier.padding(15.dp),
                        onClick = { onClick(item.id) },
                    )
                }
            }
        }
    }
}

@PreviewFullScreen
@Composable
private fun MySearchScreenPreview() {
    MeltaRiaTheme {
        MySearchScreen()
    }
}
