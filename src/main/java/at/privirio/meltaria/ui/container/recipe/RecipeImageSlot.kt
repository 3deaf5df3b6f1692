/*
 * Adapts a parameterless image composable to a slot shaped as a composable that takes a Modifier.
 */
package at.privirio.meltaria.ui.container.recipe

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal fun RecipeImageSlot(
    imageComposable: @Composable () -> Unit,
): @Composable (Modifier) -> Unit = { modifier: Modifier ->
        imageComposable.invoke()
}
