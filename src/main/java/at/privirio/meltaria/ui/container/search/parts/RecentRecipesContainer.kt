/*
 * Shows the recipes from the view model's recent-recipes flow as a vertical scrolling list, one
 * tappable row per entry, and passes the tapped entry's id to the caller.
 */
package at.privirio.meltaria.ui.container.search.parts

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import at.privirio.meltaria.ui.components.RecipeListItem

@Composable
fun RecentRecipesContainer(
    model: RecentRecipesViewModel = hiltViewModel(),
    onClick: (Int) -> Unit = {},
) {
    // Collection pauses while the lifecycle is below STARTED. Until the first emission the list is
    // the view model's initial empty value, so no rows are drawn.
    val state = model.state.collectAsStateWithLifecycle().value

    LazyColumn(modifier = Modifier.fillMaxSize(), contentPadding = PaddingValues(vertical = 15.dp)) {
        items(state) { recipe ->
            RecipeListItem(
                state = recipe,
                modifier = Modifier.padding(15.dp),
                onClick = { onClick(recipe.id) }
            )
        }
    }
}
