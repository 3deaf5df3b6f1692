/*
 * Previews the compact RecipeTinyMainActionButtons in a full-width white box, driven by a local
 * saved flag. The flag is remembered Compose state that starts at false, and the controller is
 * given only onSaveToggle, which flips it.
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
fun RecipeTinyMainActionButtonsPreview() {
    // Held in remember so the toggled value survives the recomposition that its own change
    // triggers.
    var isSaved = remember { mutableStateOf(false) }

    // The 15 dp of padding applies on all four sides, so the buttons sit inset from every edge of
    // the white box.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(15.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // onSaveToggle inverts the same state whose value is passed in, so each tap redraws the
        // saved look.
        RecipeTinyMainActionButtons(
            isSaved = isSaved.value,
            controller = RecipeMainActionsController(
                onSaveToggle = {
                    isSaved.value = !(isSaved.value)
                }
            )
        )
    }
}
