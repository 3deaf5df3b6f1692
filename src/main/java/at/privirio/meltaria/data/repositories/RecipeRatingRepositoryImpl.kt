/*
 * Sends a user's rating for a recipe to the server and keeps a per-user copy in the local cache,
 * keyed by the user's email and the recipe id. addRating posts the review with the current user's
 * token and writes that cache key only when the server reports success. rating watches the same
 * key and switches to the new user's key whenever the current user changes, so a stored rating
 * shows up in the flow.
 */
package at.privirio.meltaria.data.repositories

import at.privirio.meltaria.data.ApiProvider
import at.privirio.meltaria.data.CacheKeys
import at.privirio.meltaria.data.Crashlytics
import at.privirio.meltaria.data.DispatcherProvider
import at.privirio.meltaria.domain.repository.RecipeRatingRepository
import at.privirio.meltaria.domain.repository.UserRepository
import de.meltaria.database.MeltaRiaCache
import de.meltaria.network.requests.RecipeAddReviewRequest
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * [RecipeRatingRepository] implementation
 */
class RecipeRatingRepositoryImpl @Inject constructor(
    private val userRepository: UserRepository,
    private val apiProvider: ApiProvider,
    private val cache: MeltaRiaCache,
    private val dispatchers: DispatcherProvider,
    private val crashlytics: Crashlytics
) : RecipeRatingRepository {

    override suspend fun addRating(recipeId: Int, rating: Int): Boolean {
        // With no signed-in user, nothing is sent or cached and the call returns false.
        val user = userRepository.getCurrentUser() ?: return false

        val success = try {
            val response = apiProvider.get().addRecipeReview(
                user.token,
                RecipeAddReviewRequest(recipeId, rating)
            )
            response.success
        } catch (e: Exception) {
            // Any exception from the request counts as a failed rating: it is reported as handled,
            // not rethrown.
            e.printStackTrace()
            crashlytics.reportHandledException(e)
            false
        }

        // The cache is written only after the server confirms, so a failed call leaves any earlier
        // cached rating in place.
        if (success) {
            cache.put(CacheKeys.recipeRatings(user.email, recipeId), RatingWrapper(rating))
        }

        return success
    }

    override fun rating(recipeId: Int): Flow<Int?> {
        // flatMapLatest cancels the previous user's cache watch when the user changes; while
        // signed out the flow emits a single null.
        return userRepository
            .currentUser()
            .flatMapLatest { user ->
                if (user == null) flowOf(null)
                else cache
                    .watch(
                        CacheKeys.recipeRatings(user.email, recipeId),
                        RatingWrapper::class.java
                    )
                    .map { it?.value }
            }
            .flowOn(dispatchers.io)
    }

    /**
     * Holds the rating in a class of its own, since the cache's watch call takes a Class to read
     * stored values back.
     */
    data class RatingWrapper(val value: Int)
}
