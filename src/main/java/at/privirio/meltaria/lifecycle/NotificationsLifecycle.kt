/*
 * Keeps this device's Firebase Cloud Messaging topic subscriptions in step with the current app
 * flavor and the user's recipe-of-the-day setting. In onStart it launches a coroutine in the
 * owner's lifecycleScope, which is cancelled when the owner is destroyed. The coroutine combines
 * the flavor API flow with the repository's notification settings flow. For each latest pair it
 * picks one topic to keep and the other to drop, then subscribes or unsubscribes according to the
 * setting.
 */
package at.privirio.meltaria.lifecycle

import android.content.Context
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import at.privirio.meltaria.data.AppFlavorProvider
import at.privirio.meltaria.domain.model.AppFlavorApi
import at.privirio.meltaria.domain.repository.NotificationsRepository
import at.privirio.meltaria.extensions.isDebugMode
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class NotificationsLifecycle
@Inject constructor(
    @ApplicationContext private val context: Context,
    private val repo: NotificationsRepository,
    private val getFlavorProvider: AppFlavorProvider
) :
    DefaultLifecycleObserver {

    // Topic names: the DE flavor uses the first and every other flavor uses the second.
    private val topicRecipeOfTheDay = "recipe-of-the-day"
    private val topicRecipeOfTheDayUS = "recipe-of-the-day-us"

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        Log.d("Lifecycle", "NotificationsLifecycle")
        owner.lifecycleScope.launch {
            // combine emits only after both flows have produced a value, then on every change of
            // either, and collectLatest cancels handling of an older pair when a newer one
            // arrives.
            getFlavorProvider.api.combine(
                repo.notifications()
            ) { api, enabled ->
                Pair(api, enabled)
            }.collectLatest {
                val (api, enabled) = it

                // For example, api DE gives subscribe "recipe-of-the-day" and unsubscribe
                // "recipe-of-the-day-us"; any other flavor swaps the two.
                val (toSubscribe, toUnSubscribe) = if (api === AppFlavorApi.DE) {
                    Pair(topicRecipeOfTheDay, topicRecipeOfTheDayUS)
                } else {
                    Pair(topicRecipeOfTheDayUS, topicRecipeOfTheDay)
                }

                Log.d("Lifecycle", "NotificationsLifecycle.unsubscribe ! $toUnSubscribe")
                // The other flavor's topic is dropped whether or not the setting is on, so
                // switching flavor removes the earlier topic.
                Firebase.messaging.unsubscribeFromTopic(toUnSubscribe)

                if (enabled.recipeOfTheDay) {
                    Log.d("Lifecycle", "NotificationsLifecycle.subscribe $toSubscribe")
                    Firebase.messaging.subscribeToTopic(toSubscribe)

                    // also subscribe to debug
                    if (context.isDebugMode()) {
                        // Debug builds also join a suffixed topic, for example
                        // "recipe-of-the-day-debug".
                        Firebase.messaging.subscribeToTopic("$toSubscribe-debug")
                    }
                } else {
                    Log.d("Lifecycle", "NotificationsLifecycle.unsubscribe $toSubscribe")
                    Firebase.messaging.unsubscribeFromTopic(toSubscribe)

                    // also unsubscribe from debug
                    if (context.isDebugMode()) {
                        Firebase.messaging.unsubscribeFromTopic("$toSubscribe-debug")
                    }
                }
            }
        }
    }
}
