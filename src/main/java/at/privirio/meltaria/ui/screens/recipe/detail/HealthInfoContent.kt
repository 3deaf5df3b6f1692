/*
 * Returns a lambda that just calls the given health info composable.
 */
package at.privirio.meltaria.ui.screens.recipe.detail

import androidx.compose.runtime.Composable

internal fun healthInfoContent(
    healthInfo: @Composable () -> Unit
): @Composable () -> Unit = {
    healthInfo()
}
