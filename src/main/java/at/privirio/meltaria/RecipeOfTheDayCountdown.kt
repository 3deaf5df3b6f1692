/*
 * Suspends while the activity's recipe-of-the-day dialog use case decreases its countdown.
 */
package at.privirio.meltaria

internal suspend fun MainActivity.recipeOfTheDayCountdown() {
    recipeOfTheDayDialogUseCase.decreaseCountdown()
}
