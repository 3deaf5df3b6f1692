/*
 * Renders search results as a scrolling list of recipe rows or, when the list is empty, a centred
 * no-results message that fades in after a delay. Each row pairs an id with its UI state, and
 * tapping a row passes that id to the caller's click handler. An optional advertisement slot is
 * called after every row with the row's index, so the caller decides where ads appear. Two
 * previews show the filled list with an ad slot and the empty state.
 */
package at.privirio.meltaria.ui.screens.search.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import at.privirio.meltaria.R.string
import at.privirio.meltaria.ui.components.MediumRectangleAdvertisement
import at.privirio.meltaria.ui.components.RecipeListItem
import at.privirio.meltaria.ui.components.RecipeListItemUiState
import at.privirio.meltaria.ui.components.SublineText
import at.privirio.meltaria.ui.previews.PreviewFullScreen
import at.privirio.meltaria.ui.previews.previewThemeColor
import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import kotlinx.coroutines.delay

@Composable
fun SearchFormResults(
    recipes: List<Pair<Int, RecipeListItemUiState>>,
    modifier: Modifier = Modifier,
    onClick: (id: Int) -> Unit = {},
    advertisement: (@Composable (index: Int) -> Unit)? = null,
    lazyListState: LazyListState = rememberLazyListState(),
) {
    if (recipes.isEmpty()) {
        // The empty state fades in after a short delay
        val isVisible = remember { mutableStateOf(false) }
        // The effect is keyed on the visibility flag. Its first run waits 300 ms and sets the flag
        // to true, which restarts the effect, but the guard then does nothing. The flag is
        // remembered only inside this branch, so leaving and re-entering the empty state starts
        // the delay again.
        LaunchedEffect(isVisible.value) {
            if (!isVisible.value) {
                delay(300)
                isVisible.value = true
            }
        }

        AnimatedVisibility(
            visible = isVisible.value,
            modifier = modifier,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            MeltaRiaEmptyState(stringResource(string.search_no_content))
        }
    } else {
        LazyColumn(
            modifier = modifier,
            state = lazyListState,
        ) {
            itemsIndexed(recipes) { index, (id, uiState) ->
                Column {
                    // Keyed on onClick and id so each row keeps the same lambda across
                    // recompositions and only gets a new one when the handler or the id changes.
                    val onClickRecipe = remember(onClick, id) { { onClick(id) } }
                    RecipeListItem(
                        state = uiState,
                        modifier = Modifier.padding(15.dp),
                        onClick = onClickRecipe,
                    )
                    // Called for every row, starting at index 0. The slot itself must decide
                    // whether to draw anything at a given index, or it appears under each recipe.
                    advertisement?.invoke(index)
                }
            }
        }
    }
}

/**
 * Centred message shown in place of an empty result list.
 */
@Composable
private fun MeltaRiaEmptyState(text: String) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(15.dp),
        contentAlignment = Alignment.Center
    ) {
        SublineText(text = text, textAlign = TextAlign.Center)
    }
}

@PreviewFullScreen
@Composable
private fun SearchFormResultsPreview() {
    // Each pair uses the same number as both click id and item id, giving ids 1 to 6.
    val previewState = (1..6).map {
        it to RecipeListItemUiState(
            id = it,
            title = "Recipe $it",
        )
    }

    MeltaRiaTheme(colors = previewThemeColor) {
        SearchFormResults(
            recipes = previewState,
            advertisement = {
                MediumRectangleAdvertisement(
                    adUnitId = "",
                    modifier = Modifier.padding(vertical = 8.dp),
                )
            },
        )
    }
}

@PreviewFullScreen
@Composable
private fun SearchFormResultsEmptyPreview() {
    MeltaRiaTheme(
        colors = previewThemeColor,
    ) {
        SearchFormResults(
            recipes = emptyList(),
        )
    }
}
