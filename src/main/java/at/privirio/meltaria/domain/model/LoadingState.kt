/*
 * Models a load's progress as idle, loading, success, or an error carrying a message and a numeric
 * code.
 */
package at.privirio.meltaria.domain.model

import at.privirio.meltaria.ui.utils.StringResource
import at.privirio.meltaria.ui.utils.toStringResource

sealed class LoadingState {
    object Idle : LoadingState()
    object Loading : LoadingState()
    object Success : LoadingState()
    data class Error(
        val message: StringResource = "".toStringResource(),
        val code: Int = 0,
    ) : LoadingState()
}
