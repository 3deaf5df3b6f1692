/*
 * Shows CookbookOverviewListItemChips with twenty chips labelled Frucht 1 to Frucht 20.
 */
package at.privirio.meltaria.ui.screens.my.components

import androidx.compose.runtime.Composable

import kotlin.random.Random

internal val cookbookOverviewListItemChipsLambda = @Composable {
    // Each count comes from Random.nextInt(1, 100), so it falls between 1 and 99. The list isn't
    // remembered, so the counts change on every recomposition.
    val chips = (1..20).map {
        CookbookOverviewListItemChipsState.Chip(
            label = "Frucht $it",
            count = Random.nextInt(1, 100)
        )
    }
    CookbookOverviewListItemChips(
        state = CookbookOverviewListItemChipsState(
            list = chips
        )
    )
}
