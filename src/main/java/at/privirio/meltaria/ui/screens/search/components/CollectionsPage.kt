/*
 * Shows a vertically scrolling list with one CollectionsSection per entry in sections, with 40dp
 * of padding above and below the list and 40dp between sections. Every section gets the same
 * onClick, which is handed an Int, and the default ignores it.
 */
package at.privirio.meltaria.ui.screens.search.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun CollectionsPage(
    sections: List<CollectionsSectionUiState>,
    modifier: Modifier = Modifier,
    onClick: (Int) -> Unit = {},
) {
    Box(modifier = modifier) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(vertical = 40.dp),
            verticalArrangement = Arrangement.spacedBy(40.dp),
        ) {
            // A null key makes the lazy list key items by position, and a null contentType puts
            // every section in one reuse group.
            items(
                items = sections,
                key = null,
                contentType = { null }
            ) { section ->
                CollectionsSection(
                    state = section,
                    onClick = onClick,
                )
            }
        }
    }
}
