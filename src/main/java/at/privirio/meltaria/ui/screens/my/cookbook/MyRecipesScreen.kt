/*
 * Shows one titled list of recipes from a MyRecipesUiState, with a loading indicator under the
 * list while loadingState is Loading. Rows are keyed by recipe id, and a click passes that id to
 * onClick. The title and back navigation are handled by MyCookbookLayout.
 */
package at.privirio.meltaria.ui.screens.my.cookbook

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import at.privirio.meltaria.domain.model.LoadingState
import at.privirio.meltaria.ui.components.LoadingIndicator
import at.privirio.meltaria.ui.components.RecipeListItem
import at.privirio.meltaria.ui.screens.my.components.MyCookbookLayout
import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import at.privirio.meltaria.ui.utils.toStringResource

/**
 * Passed directly as the AnimatedVisibility content below, so it is typed with that receiver.
 */
private val RecipeLoadingIndicatorContainer: @Composable AnimatedVisibilityScope.() -> Unit
    get() = {
        LoadingIndicator(
            modifier = Modifier.fillMaxWidth()
        )
    }

@Suppress("FunctionName")
@Preview
@Composable
private fun MyMealsScreenContainer() {
    MeltaRiaTheme {
        MyRecipesScreen(
            state = MyRecipesUiState(
                title = "Category 1".toStringResource(),
                loadingState = LoadingState.Loading
            )
        )
    }
}

@Composable
fun MyRecipesScreen(
    state: MyRecipesUiState = MyRecipesUiState(),
    onClick: (Int) -> Unit = {},
    onNavigateUp: () -> Unit = {}
) {
    MyCookbookLayout(
        title = state.title.display(),
        onNavigateUp = onNavigateUp
    ) {
        // weight(1f) makes the list take the height left over, which keeps the indicator visible
        // below it rather than pushed off screen.
        LazyColumn(modifier = Modifier
            .weight(1f)
            .fillMaxWidth()) {
            // Ids are the keys, so they must be unique within state.items.
            items(state.items, key = { it.id }) { item ->
                RecipeListItem(
                    state = item,
                    modifier = Modifier.padding(15.dp),
                    onClick = { onClick(item.id) })
            }
        }
        // The indicator fades in and out as loadingState changes, while items already loaded stay
        // visible.
        AnimatedVisibility(visible = state.loadingState == LoadingState.Loading, content = RecipeLoadingIndicatorContainer)
    }
}

@Composable
@Preview
private fun MyRecipesScreenPreview() {
    MeltaRiaTheme {
        MyRecipesScreen()
    }
}
