/*
 * Adds and reports recipe comments for the current user on the IO dispatcher, using that user's
 * token for each API call. Both operations return false if no user is signed in, if the call
 * throws (the exception is printed and reported as handled), or if the server reports failure.
 * Adding a comment also refreshes the recipe, and counts as done only if that refresh succeeds.
 */
package at.privirio.meltaria.data.repositories

import at.privirio.meltaria.data.ApiProvider
import at.privirio.meltaria.data.Crashlytics
import at.privirio.meltaria.data.DispatcherProvider
import at.privirio.meltaria.domain.model.Request
import at.privirio.meltaria.domain.repository.RecipeCommentsRepository
import at.privirio.meltaria.domain.repository.RecipeRepository
import at.privirio.meltaria.domain.repository.UserRepository
import de.meltaria.network.requests.CommentAddRequest
import de.meltaria.network.requests.CommentReportRequest
import javax.inject.Inject
import kotlinx.coroutines.withContext

class RecipeCommentsRepositoryImpl @Inject constructor(
    private val userRepository: UserRepository,
    private val recipeRepository: RecipeRepository,
    private val apiProvider: ApiProvider,
    private val dispatchers: DispatcherProvider,
    private val crashlytics: Crashlytics
) : RecipeCommentsRepository {

    override suspend fun add(recipeId: Int, comment: String, commentParentId: Int): Boolean =
        withContext(dispatchers.io) {
            // With no current user there is no token, so no request is sent.
            val user = userRepository.getCurrentUser() ?: return@withContext false

            val result = try {
                val api = apiProvider.get()
                api.addComment(user.token, CommentAddRequest(commentParentId, recipeId, comment))
            } catch (e: Exception) {
                e.printStackTrace()
                crashlytics.reportHandledException(e)
                // This returns from the whole withContext block, so the recipe refresh below is
                // skipped.
                return@withContext false
            }

            // after a successful comment the recipe is fetched again
            if (result.success) {
                // A comment the server accepted still yields false if the refresh fails.
                recipeRepository.update(recipeId, true) is Request.Success
            } else {
                false
            }
        }

    override suspend fun report(commentId: Int): Boolean =
        withContext(dispatchers.io) {
            val user = userRepository.getCurrentUser() ?: return@withContext false

            try {
                val api = apiProvider.get()
                val result = api.reportComment(user.token, CommentReportRequest(commentId))
                // The try is the block's last expression, so the server's success flag becomes the
                // result.
                result.success
            } catch (e: Exception) {
                e.printStackTrace()
                crashlytics.reportHandledException(e)
                false
            }
        }
}
