/*
 * Declares a week planner keyed by Date: a Flow of recipe teasers for a date, add and delete of a
 * recipe id on a date, and an update for a given CurrentUser.
 */
package at.privirio.meltaria.domain.repository

import at.privirio.meltaria.domain.model.CurrentUser
import at.privirio.meltaria.domain.model.recipe.RecipeTeaser

import java.util.Date

import kotlinx.coroutines.flow.Flow

interface WeekPlannerRepository {

    suspend fun update(user: CurrentUser)

    fun list(date: Date): Flow<List<RecipeTeaser>>

    suspend fun add(date: Date, recipeId: Int): Boolean

    suspend fun delete(date: Date, recipeId: Int): Boolean

}
