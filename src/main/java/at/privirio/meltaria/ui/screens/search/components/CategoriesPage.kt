/*
 * Shows the sections of a CategoriesPageUiState as a lazily built scrolling column, 40dp apart
 * with 40dp of padding above and below. Section clicks are passed upward with the section's list
 * position added in front.
 */
package at.privirio.meltaria.ui.screens.search.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun CategoriesPage(
    modifier: Modifier = Modifier,
    onClick: (Int, Int) -> Unit = { _, _ -> },
    state: CategoriesPageUiState = CategoriesPageUiState()
) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(40.dp),
            contentPadding = PaddingValues(vertical = 40.dp, horizontal = 0.dp)
        ) {
            // index is the position in state.sections, so the caller must map it back to that same
            // list; with the default empty state nothing is drawn.
            this.itemsIndexed(state.sections) { index, item ->
                CategorySection(
                    state = item,
                    onClick = {
                        onClick(index, it)
                    })
            }
        }
    }
}
