/*
 * Gives the my screens one layout entry point by passing every argument unchanged to
 * CenteredTopBarLayout. By default there is no up navigation, no scroll state, zero padding and
 * empty content.
 */
package at.privirio.meltaria.ui.screens.my.components

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import at.privirio.meltaria.ui.components.layout.CenteredTopBarLayout

/**
 * Shared layout for the *my* screens, built on [CenteredTopBarLayout].
 * Callers provide the [title] and the scrollable [content].
 */
@Composable
fun MyCookbookLayout(
    title: String,
    onNavigateUp: (() -> Unit)? = null,
    scrollState: ScrollState? = null,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    content: @Composable ColumnScope.() -> Unit = {},
) {
    // Arguments are passed by name, so the different order of contentPadding and scrollState is
    // harmless. Null onNavigateUp and scrollState are forwarded as they are.
    CenteredTopBarLayout(
        title = title,
        onNavigateUp = onNavigateUp,
        contentPadding = contentPadding,
        scrollState = scrollState,
        content = content,
    )
}
