/*
 * Holds one shared flag, false at start, that request sets and dismiss clears; as a singleton,
 * every injected user reads the same value through the read-only flow from invoke.
 */
package at.privirio.meltaria.domain.usecase.search

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@Singleton
class SearchStartWithSuggestionsUseCase @Inject constructor() {

    private val _state = MutableStateFlow(false)

    operator fun invoke(): StateFlow<Boolean> {
        return _state.asStateFlow()
    }

    fun dismiss() {
        _state.value = false
    }

    fun request() {
        _state.value = true
    }
}
