/*
 * Screen state that is either still initializing or ready with data.
 */
package at.privirio.meltaria.ui.utils

sealed class UiState<out T> {

    data object Initializing: UiState<Nothing>()

    data class Ready<out R>(
        val data: R
    ): UiState<R>()
}
