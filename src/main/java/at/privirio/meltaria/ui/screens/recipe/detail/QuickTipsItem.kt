/*
 * Turns the quick tips composable into a lazy list item with no padding, ignoring the item scope.
 */
package at.privirio.meltaria.ui.screens.recipe.detail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal fun quickTipsItem(
    quickTips: @Composable () -> Unit
): @Composable (LazyItemScope.() -> Unit) = {
    quickTips()
}
