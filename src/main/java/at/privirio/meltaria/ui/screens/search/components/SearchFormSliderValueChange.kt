/*
 * Writes each Float it receives into a MutableState, so the slider position stays in Compose
 * state.
 */
package at.privirio.meltaria.ui.screens.search.components

import androidx.compose.runtime.MutableState

private class SearchFormSliderValueChange(
    private val sliderPosition: MutableState<Float>
) : (Float) -> Unit {
    override fun invoke(p1: Float) {
        // Writing the state makes composables that read it recompose.
        sliderPosition.value = p1
    }
}
