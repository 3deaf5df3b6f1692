/*
 * Holds the smartbook screen's optional item with its load status; a new state has no item and is
 * loading.
 */
package at.privirio.meltaria.ui.screens.smartbook

import at.privirio.meltaria.domain.model.knowledge.Smartbook

data class SmartbookUiState(
        val item: Smartbook? = null,
        val state: State = State.LOADING
) {
    enum class State {
        LOADING, SUCCESS, ERROR
    }
}
