/*
 * Keeps the signed-in user's week planner in sync between the server and a local cache. list
 * watches the cache entry for one day and subscribes again whenever the current user's token
 * changes. add and delete send a change to the server, then call update, which fetches every
 * planner day and rewrites the cached entries. So a collector of list sees a server change only
 * after update has stored it in the cache.
 */
package at.privirio.meltaria.data.repositories

import at.privirio.meltaria.data.ApiProvider
import at.privirio.meltaria.data.CacheKeys
import at.privirio.meltaria.data.Crashlytics
import at.privirio.meltaria.data.DispatcherProvider
import at.privirio.meltaria.domain.model.CurrentUser
import at.privirio.meltaria.domain.model.recipe.RecipeTeaser
import at.privirio.meltaria.domain.repository.UserRepository
import at.privirio.meltaria.domain.repository.WeekPlannerRepository
import at.privirio.meltaria.mapping.toModel
import at.privirio.meltaria.ui.utils.asWeekPlannerDayId
import de.meltaria.database.MeltaRiaCache
import de.meltaria.network.requests.ModifiyWeekPlannerRequest
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.flowOn

class WeekPlannerRepositoryImpl @Inject constructor(
    private val userRepository: UserRepository,
    private val dispatchers: DispatcherProvider,
    private val apiProvider: ApiProvider,
    val cache: MeltaRiaCache,
    private val crashlytics: Crashlytics
) : WeekPlannerRepository {
    /**
     * Emits again only when the token changes, including a sign-out, so the list is emptied
     * while nobody is signed in.
     */
    private val userFlow = userRepository.currentUser()
        .distinctUntilChangedBy { it?.token }
        .flowOn(dispatchers.io)

    override fun list(date: Date): Flow<List<RecipeTeaser>> =
        channelFlow<List<RecipeTeaser>> {
            // An empty list goes out first, so a collector gets a value before the current user is
            // known.
            send(emptyList())

            // collectLatest cancels the previous cache watch when another user arrives, so one
            // stream never mixes entries from two accounts.
            userFlow.collectLatest {
                if (it == null) { send(emptyList()); return@collectLatest }
                // The key pairs the user's email with the day id, the same pair update writes
                // with, so its puts reach this watch. A missing entry is sent as an empty list.
                cache.watch(CacheKeys.weekPlanner(it.email, date.asWeekPlannerDayId()), WeekPlannerWrapper::class.java).collectLatest {
                    if (it == null) send(emptyList())
                    else send(it.recipes)
                }
            }
        }.flowOn(dispatchers.io)

    override suspend fun add(date: Date, recipeId: Int): Boolean =
        withContext(dispatchers.io) {
            // Without a signed-in user the result is false and no request is sent.
            val user = userRepository.getCurrentUser() ?: return@withContext false

            try {
                val response = apiProvider.get().addToWeekPlanner(
                    user.token,
                    ModifiyWeekPlannerRequest(
                        id = recipeId,
                        date = date.asWeekPlannerDayId()
                    )
                )

                // withContext waits for this child, so add returns only after the refresh has
                // ended. update catches its own exceptions, so a failed refresh never changes the
                // returned result.
                launch { update(user) }
                response.success
            } catch (e: Exception) {
                e.printStackTrace()
                crashlytics.reportHandledException(e)
                false
            }
        }

    override suspend fun delete(date: Date, recipeId: Int): Boolean =
        withContext(dispatchers.io) {
            val user = userRepository.getCurrentUser() ?: return@withContext false

            try {
                val response = apiProvider.get().deleteFromWeekPlanner(
                    user.token,
                    ModifiyWeekPlannerRequest(
                        id = recipeId,
                        date = date.asWeekPlannerDayId()
                    )
                )

                // Same refresh as in add, and it also finishes before delete returns.
                launch { update(user) }
                response.success
            } catch (e: Exception) {
                e.printStackTrace()
                crashlytics.reportHandledException(e)
                false
            }
        }

    override suspend fun update(user: CurrentUser) {
        try {
            // The fetch runs before anything is deleted, so a network failure leaves the existing
            // cache as it was.
            val planners = apiProvider.get().getWeekPlanner(user.token)
            // Drop all cached week planner entries before storing the fresh ones
            for (key in cache.getKeysLike("%week-planner%")) cache.delete(key)
            planners.forEach {
                // it.date is used as it arrives, so it has to match what asWeekPlannerDayId
                // produces for list to find the entry.
                cache.put(CacheKeys.weekPlanner(user.email, it.date), WeekPlannerWrapper(
                    it.date,
                    it.recipes.map { plan -> plan.toModel() }
                ))
            }
        } catch(e: Exception) {
            e.printStackTrace()
            crashlytics.reportHandledException(e)
        }
    }

    /**
     * Cached value for one day, written by update and read back by list through this class.
     */
    data class WeekPlannerWrapper(
        val date: String,
        val recipes: List<RecipeTeaser>
    )
}
