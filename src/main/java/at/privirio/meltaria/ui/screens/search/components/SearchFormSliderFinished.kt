/*
 * When invoked, reads the slider position from the shared MutableState and passes it to onChange
 * as an Int.
 */
package at.privirio.meltaria.ui.screens.search.components

import androidx.compose.runtime.MutableState
import kotlin.math.roundToInt

internal class SearchFormSliderFinished(
    private val onChange: (Int) -> Unit,
    private val sliderPosition: MutableState<Float>
) : () -> Unit {

    override fun invoke() {
        // roundToInt rounds half up, so 2.5 becomes 3 and 2.4 becomes 2.
        onChange(sliderPosition.value.roundToInt())
    }
}
