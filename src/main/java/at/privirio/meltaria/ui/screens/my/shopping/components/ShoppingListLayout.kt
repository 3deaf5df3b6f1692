/*
 * Wraps the caller's column content in the shared centered-top-bar layout, titled with the
 * shopping list string and using zero content padding, so the content itself decides its own
 * spacing.
 */
package at.privirio.meltaria.ui.screens.my.shopping.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import at.privirio.meltaria.R
import at.privirio.meltaria.ui.components.layout.CenteredTopBarLayout

@Composable
fun ShoppingListLayout(
    content: @Composable ColumnScope.() -> Unit
) = CenteredTopBarLayout(
    title = stringResource(R.string.shopping_list_title),
    contentPadding = PaddingValues(0.dp),
    content = content
)
