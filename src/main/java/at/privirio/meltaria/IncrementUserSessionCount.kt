/*
 * Suspends while the activity's user session count use case increments its count.
 */
package at.privirio.meltaria

internal suspend fun MainActivity.incrementUserSessionCount() {
    userSessionCountUseCase.increment()
}
