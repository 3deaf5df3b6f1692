/*
 * Defines sample content that shows HeadlineText at HeadlineSize.H2, and a preview lambda that
 * renders WallOfAThousandRecipesSurface with it.
 */
package at.privirio.meltaria.ui.components.layout

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import at.privirio.meltaria.ui.components.HeadlineSize
import at.privirio.meltaria.ui.components.HeadlineText

val wallContent: @Composable BoxScope.() -> Unit = {
    HeadlineText("This is text", HeadlineSize.H2)
}
val wallPreview: @Composable () -> Unit = {
    WallOfAThousandRecipesSurface(content = wallContent)
}
