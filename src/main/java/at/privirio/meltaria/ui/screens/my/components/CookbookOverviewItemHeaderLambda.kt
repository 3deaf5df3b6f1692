/*
 * Stacks three CookbookOverviewItemHeader variants in a column on the theme's main background
 * colour. The first has a count and a click handler. The other two are expandable and are both
 * driven by a single remembered flag.
 */
package at.privirio.meltaria.ui.screens.my.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import at.privirio.meltaria.ui.utils.toggle

internal val cookbookOverviewItemHeaderLambda = @Composable {
    // The second and third headers share this flag. Because remember keeps it across
    // recompositions, a change made through the second header redraws both.
    val expanded = remember { mutableStateOf(false) }
    Column(
        modifier = Modifier.background(MeltaRiaTheme.colors.background.main),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        CookbookOverviewItemHeader(
            title = "Alle meine Rezepte",
            count = 20,
            onClick = { }
        )
        // This is the only header whose onExpand changes the shared flag, by calling toggle on it.
        CookbookOverviewItemHeader(
            title = "Zubereitungszeit",
            expanded = expanded.value,
            onExpand = { expanded.toggle() }
        )
        // This header reads the inverse of the same flag and ignores its own expand clicks, so it
        // always shows the opposite of the second header's state.
        CookbookOverviewItemHeader(
            title = "Negation",
            expanded = !expanded.value,
            onExpand = { }
        )
    }
}
