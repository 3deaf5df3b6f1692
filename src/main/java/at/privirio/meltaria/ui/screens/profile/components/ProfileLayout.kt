/*
 * Gives profile screens a shared frame by handing everything to CenteredTopBarLayout.
 */
package at.privirio.meltaria.ui.screens.profile.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import at.privirio.meltaria.ui.components.layout.CenteredTopBarLayout

@Composable
fun ProfileLayout(
    title: String,
    onNavigateUp: () -> Unit = {},
    content: @Composable ColumnScope.() -> Unit = {}
) {
    // Title and onNavigateUp are passed by position and content by name; arguments left out stay
    // empty no-ops.
    CenteredTopBarLayout(
        title,
        onNavigateUp,
        content = content,
    )
}
