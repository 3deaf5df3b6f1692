/*
 * Renders a single CookbookOverviewListItem titled Frühstück with a count of 10.
 */
package at.privirio.meltaria.ui.screens.my.components

import androidx.compose.runtime.Composable

internal val cookbookOverviewListItemLambda = @Composable {
    CookbookOverviewListItem(
        image = "",
        title = "Frühstück",
        count = 10
    )
}
