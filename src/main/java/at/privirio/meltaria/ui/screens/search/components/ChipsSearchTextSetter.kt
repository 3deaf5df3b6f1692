/*
 * Builds a text-change callback that writes each new value into valueState through
 * setChipsSearchValue.
 */
package at.privirio.meltaria.ui.screens.search.components

import androidx.compose.runtime.MutableState

internal fun ChipsSearchTextSetter(valueState: MutableState<String>): (String) -> Unit {
    return { setChipsSearchValue(valueState, it) }
}
