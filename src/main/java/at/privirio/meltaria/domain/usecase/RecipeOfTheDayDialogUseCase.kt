/*
 * Reads the recipe-of-the-day dialog's countdown and visible count from the shared user store
 * state as flows, and forwards increase, decrease and reset calls to that store.
 */
package at.privirio.meltaria.domain.usecase

import at.privirio.meltaria.data.MeltaRiaUserStore

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Singleton
class RecipeOfTheDayDialogUseCase @Inject constructor(
    private val store: MeltaRiaUserStore
) {

    /**
     * These flows emit on every store state change, even when the mapped number stays the same.
     */
    fun watchCountdown(): Flow<Int> = store.state.map { it.dialogs.recipeOfTheDayCountdown }
    fun watchWasVisibleCount(): Flow<Int> = store.state.map { it.dialogs.recipeOfTheDayWasVisibleCount }

    suspend fun increaseWasVisibleCount() = store.increaseDialogRecipeOfTheDayWasVisibleCount()
    suspend fun decreaseCountdown() = store.decreaseDialogRecipeOfTheDayCountdown()
    suspend fun reset() = store.resetDialogRecipeOfTheDayCountdown()
}
