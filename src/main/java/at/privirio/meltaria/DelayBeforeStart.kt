/*
 * Suspends the calling coroutine for 300 milliseconds without blocking its thread.
 */
package at.privirio.meltaria

import kotlinx.coroutines.delay

internal suspend fun delayBeforeStart() {
    delay(300L)
}
