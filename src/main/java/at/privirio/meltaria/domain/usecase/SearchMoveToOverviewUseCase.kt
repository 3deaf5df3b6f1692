package at.privirio.meltaria.domain.usecase

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

@Singleton
class SearchMoveToOverviewUseCase @Inject constructor() {
    /**
     * No replay or buffer: emit waits for current collectors, and late collectors miss the value.
     */
    private val _gotoMain = MutableSharedFlow<Boolean>()
    val gotoMain: SharedFlow<Boolean> = _gotoMain.asSharedFlow()

    // Signals the move, then clears the signal again after a short pause.
    suspend fun move() {
        _gotoMain.emit(true)
        // Collectors see true for at least 900 ms before false follows.
        delay(900)
        _gotoMain.emit(false)
    }
}
