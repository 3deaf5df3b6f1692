package at.privirio.meltaria.ui.screens.search.components

import androidx.compose.runtime.MutableState

/**
 * Reads the typed search text of the chips input.
 */
internal fun getChipsSearchValue(valueState: MutableState<String>): String = valueState.value

/**
 * Replaces the typed search text of the chips input.
 */
internal fun setChipsSearchValue(valueState: MutableState<String>, value: String) {
    valueState.value = value
}
