package at.privirio.meltaria.domain.usecase

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Subscribe to
 * [homeNavigation]
 * to receive scroll-to-top messages.
 * [scroll] notifies the subscriber.
 */
@Singleton
class HomeScrollUpUseCase @Inject constructor() {

    /**
     * With no replay, only collectors active at emit time receive the signal; late subscribers
     * miss it.
     */
    private val _homeNavigation = MutableSharedFlow<Boolean>()
    val homeNavigation = _homeNavigation

    /**
     * Notifying subscribers that the user wants to navigate to the top of the home screen.
     */
    suspend fun scroll() {
        homeNavigation.emit(true)
        // Emitting false after 300 ms resets the flag, so the next scroll sends true again.
        delay(300)
        homeNavigation.emit(false)
    }
}
