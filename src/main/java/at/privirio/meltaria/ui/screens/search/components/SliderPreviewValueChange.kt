/*
 * Writes each Int it receives into a MutableState, so composables that read it recompose.
 */
package at.privirio.meltaria.ui.screens.search.components

import androidx.compose.runtime.MutableState

private class SliderPreviewValueChange(
    private val value: MutableState<Int>
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        value.value = p1
    }
}
