/*
 * Handles incoming Firebase messages: when the data map names a recipe, it calls
 * Notification.sendRecipeOfTheDayNotification, taking title and body from the notification part,
 * else the data map, else string resources.
 */
package at.privirio.meltaria

import at.privirio.meltaria.data.DispatcherProvider
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

@AndroidEntryPoint
class MeltaRiaMessagingService : Hilt_MeltaRiaMessagingService() {

    @Inject
    lateinit var dispatcher: DispatcherProvider
    private val serviceJob = Job()
    /**
     * Lazy because the lateinit dispatcher is only set by Hilt injection after construction;
     * reading it earlier would throw.
     */
    private val serviceScope by lazy {
        CoroutineScope(dispatcher.io + serviceJob)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        // A missing key gives an empty id, so absent and blank values both skip the notification.
        val recipeId = message.data.getOrDefault("recipe", "")

        if (recipeId.isNotBlank()) {
            Notification.sendRecipeOfTheDayNotification(
                context = this,
                recipe = recipeId,
                imageUrl = message.data.getOrDefault("imageUrl", ""),
                title = message.notification?.title ?: message.data.getOrDefault("title", getString(R.string.notification_recipe_of_the_day_default_title)),
                body = message.notification?.body ?: message.data.getOrDefault("body", getString(R.string.notification_recipe_of_the_day_default_body))
            )
        }
    }
}
