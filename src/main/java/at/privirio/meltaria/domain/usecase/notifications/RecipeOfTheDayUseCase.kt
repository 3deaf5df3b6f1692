/*
 * Toggles the recipe-of-the-day notification setting through the repository; flow() re-emits only
 * that flag from each emitted notifications settings object.
 */
package at.privirio.meltaria.domain.usecase.notifications

import at.privirio.meltaria.domain.repository.NotificationsRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class RecipeOfTheDayUseCase @Inject constructor(
    private val repo: NotificationsRepository
) {
    suspend operator fun invoke(enabled: Boolean): Unit =
        repo.setRecipeOfTheDay(enabled)
    fun flow(): Flow<Boolean> = repo.notifications().map { it.recipeOfTheDay }
}
