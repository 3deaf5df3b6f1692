package at.privirio.meltaria.ui.screens.my.cookbook

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import at.privirio.meltaria.domain.model.LoadingState
import at.privirio.meltaria.ui.components.RecipeListItem
import at.privirio.meltaria.ui.screens.my.components.MyCookbookLayout
import at.privirio.meltaria.ui.theme.MeltaRiaTheme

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
        // The weight lets the list take only the leftover space, keeping the loading circle below
        // it on screen.
        LazyColumn(modifier = Modifier
            .weight(1f)
            .fillMaxWidth()) {
            // Keys tie each row to its recipe id, so scroll position survives list changes;
            // duplicate ids make LazyColumn throw.
            items(state.items, key = { it.id }) { item ->
                RecipeListItem(
                    recipeItem = item,
                    modifier = Modifier.padding(15.dp),
                    onClick = { onClick(item.id) })
            }
        }
        // The circle shows only while loading; already loaded items stay listed underneath.
        AnimatedVisibility(visible = state.state == LoadingState.Loading) { LoadingCircle() }
    }
}

@Composable
@Preview
private fun MyRecipesScreenPreview() {
    MeltaRiaTheme {
        MyRecipesScreen()
    }
}
