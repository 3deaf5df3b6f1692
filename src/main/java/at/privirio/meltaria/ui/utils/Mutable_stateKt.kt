/*
 * Flips a Boolean Compose state in place.
 */
package at.privirio.meltaria.ui.utils

import androidx.compose.runtime.MutableState

fun MutableState<Boolean>.toggle() {
    value = !value
}
