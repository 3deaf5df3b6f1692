/*
 * A callable that flips a shared boolean state on each call, so Compose readers of that state
 * recompose.
 */
package at.privirio.meltaria.ui.components

import androidx.compose.runtime.MutableState

private class PrimaryPreview111(
    private val isActiveDelegate: MutableState<Boolean>,
) : Function0<Unit> {
    // Toggles the preview's active state
    override fun invoke() {
        isActiveDelegate.value = !isActiveDelegate.value
    }
}
