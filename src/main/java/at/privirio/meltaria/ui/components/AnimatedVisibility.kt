/*
 * Wraps AnimatedVisibility so that content slides open and closed vertically when visible changes.
 */
package at.privirio.meltaria.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.runtime.Composable

@Composable
fun AnimatedVerticalExpansion(
    visible: Boolean,
    content: @Composable() AnimatedVisibilityScope.() -> Unit
) {
    // Entering expands the content vertically and exiting shrinks it, so the layout height
    // animates rather than jumping.
    AnimatedVisibility(
        visible = visible,
        enter = expandVertically(),
        exit = shrinkVertically(),
        content = content
    )
}
