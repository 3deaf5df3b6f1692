/*
 * Keeps one stored composable lambda that renders RecipeSuitableFor with horizontal padding.
 */
package at.privirio.meltaria.ui.screens.recipe.detail.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsRecipeSuitableForKt {
    /**
     * Held as a val, so every access returns the same lambda instance; it pads the start and end
     * sides by 10 dp each.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        RecipeSuitableFor(Modifier.padding(horizontal = 10.dp))
    }
}
