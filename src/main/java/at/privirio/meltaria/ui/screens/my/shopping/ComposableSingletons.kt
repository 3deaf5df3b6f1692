/*
 * Supplies two fixed composable lambdas for the shopping list screen: one draws a divider inside
 * lazy list items, the other renders ShoppingListPage with four sample entries. Holding them as
 * object properties means each lambda instance is created once and reused.
 */
package at.privirio.meltaria.ui.screens.my.shopping

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import at.privirio.meltaria.ui.components.DividerLine
import at.privirio.meltaria.ui.utils.toStringResource

internal object ComposableSingletons {
    /**
     * The divider is inset by 15 dp on both the left and right edges.
     */
    val lambda1: @Composable LazyItemScope.() -> Unit = {
        DividerLine(Modifier.padding(horizontal = 15.dp))
    }
    /**
     * Entries take ids 0 to 3 from their list positions, hasHistory stays false, and every omitted
     * ShoppingListPage parameter falls back to its default.
     */
    val lambda2: @Composable () -> Unit = {
        val items = listOf(
            "250 ml Sahne".toStringResource(),
            "1 rote Chili".toStringResource(),
            "200 g Kirschtomaten".toStringResource(),
            "250 ml Pflanzendrink (Pflanzenmilch) (z.B. Mandeldrink)".toStringResource()
        ).mapIndexed { index, s -> ShoppingListUiState.Entry(label = s, id = index) }
        ShoppingListPage(
            state = ShoppingListUiState(
                items = items
            )
        )
    }
}
