/*
 * Turns the health info composable into a lazy list item wrapped in PaddedContent through
 * healthInfoContent.
 */
package at.privirio.meltaria.ui.screens.recipe.detail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal fun paddedHealthInfoItem(
    healthInfo: @Composable () -> Unit
): @Composable (LazyItemScope.() -> Unit) = {
    PaddedContent(healthInfoContent(healthInfo))
}
