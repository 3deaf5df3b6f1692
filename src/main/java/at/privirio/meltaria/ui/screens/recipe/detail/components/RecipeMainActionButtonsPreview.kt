/*
 * Previews RecipeMainActionButtons on a full-width white strip, driven by a local saved flag. The
 * flag is remembered Compose state that starts at false, and the controller's onSaveToggle inverts
 * it, so tapping save switches the buttons between their unsaved and saved looks.
 */
package at.privirio.meltaria.ui.screens.recipe.detail.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun RecipeMainActionButtonsPreview() {
    // remember keeps one state object across recompositions; without it every redraw would reset
    // the flag to false.
    var isSaved = remember { mutableStateOf(false) }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(horizontal = 0.dp, vertical = 15.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Reading isSaved.value here makes the buttons recompose whenever onSaveToggle flips the
        // flag.
        RecipeMainActionButtons(
            isSaved = isSaved.value,
            controller = RecipeMainActionsController(
                onSaveToggle = {
                    isSaved.value = !(isSaved.value)
                }
            )
        )
    }
}
