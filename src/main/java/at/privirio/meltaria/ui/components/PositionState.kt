/*
 * Keeps one integer position in Compose state, so composables reading currentPosition recompose
 * after setPosition changes it.
 */
package at.privirio.meltaria.ui.components

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf

class PositionState(
    initialPosition: Int = 0,
) {
    private val internalState = mutableIntStateOf(initialPosition)

    val currentPosition: Int by internalState

    fun setPosition(value: Int) {
        internalState.intValue = value
    }
}
