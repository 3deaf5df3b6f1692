package at.privirio.meltaria.ui.screens.shopping.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import at.privirio.meltaria.R
import at.privirio.meltaria.ui.components.layout.CenteredTopBarLayout

/**
 * Uses a fixed title from string resources, zero content padding and a null onNavigateUp; callers
 * supply only the column content.
 */
@Composable
fun ShoppingListLayout(
    content: @Composable ColumnScope.() -> Unit
) {
    CenteredTopBarLayout(
        title = stringResource(R.string.shopping_list_title),
        contentPadding = PaddingValues(0.dp),
        onNavigateUp = null,
        content = content
    )
}
