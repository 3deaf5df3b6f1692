/*
 * Sends pending Play subscription purchases to the backend and acknowledges them, driven by an
 * owner's lifecycle. On start it launches a coroutine in the owner's lifecycle scope that combines
 * the API state, the signed-in user and the non-empty list of purchases awaiting acknowledgement.
 * Each combination sends one add-subscriptions request. Only when the server reports success are
 * the sent purchase tokens acknowledged and the manager refreshed. On resume the manager is
 * refreshed on its own.
 */
package at.privirio.meltaria.lifecycle

import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import at.privirio.meltaria.data.ApiProvider
import at.privirio.meltaria.data.billing.PlaySubscriptionManager
import at.privirio.meltaria.domain.usecase.auth.GetCurrentUserUseCase
import de.meltaria.network.requests.AddSubscriptionsRequest
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class BillingLifecycle @Inject constructor(
    private val subscriptionManager: PlaySubscriptionManager,
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val apiProvider: ApiProvider,
) : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        owner.lifecycleScope.launch {
            // check if we found new purchases
            val subscriptionsChanges = subscriptionManager.subscriptionsWaitingForAck
                .filter { it.isNotEmpty() }
                .distinctUntilChanged()

            // Null users are dropped, so nothing is sent until a user is signed in, and a repeated
            // emission of the same user does not trigger another request.
            val currentUserFlow = getCurrentUserUseCase.flow()
                .filterNotNull()
                .distinctUntilChanged()

            // try to add them (if user is signed in)...
            val subscriptionFlow = combine(apiProvider.state, currentUserFlow, subscriptionsChanges)
            { api, user, subscriptions ->
                Log.d(
                    TAG,
                    "subscriptions state: ${subscriptions.joinToString { "${it.state}-${it.purchaseToken}" }}"
                )
                // Runs again whenever any of the three flows emits, so a new API state alone
                // re-sends the latest pending list.
                val addSubscriptionsResponse = api.addUserSubscriptions(
                    user.token,
                    AddSubscriptionsRequest(subscriptions.map {
                        AddSubscriptionsRequest.RecipeData(
                            it.productId,
                            it.purchaseToken,
                        )
                    })
                )
                // Pairs the success flag with exactly the tokens just sent, so the collector
                // acknowledges these and not a list that arrived later.
                addSubscriptionsResponse.success to subscriptions.map { it.purchaseToken }
            }
            // and acknowledge them
            subscriptionFlow.collectLatest { (success, idsToAck) ->
                if (!success) return@collectLatest
                // Because of collectLatest, a newer result cancels this loop mid-way. After a
                // failed request nothing is acknowledged and the purchases stay pending.
                idsToAck.forEach {
                    Log.d(TAG, "ack $it")
                    subscriptionManager.ackSubscription(it)
                }
                // Reloads the waiting list after acknowledging. An empty list is filtered out
                // upstream, so it sends no request.
                subscriptionManager.update()
            }
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)

        owner.lifecycleScope.launch {
            // Reloads the manager on every resume, which feeds the waiting list read by the
            // onStart pipeline.
            subscriptionManager.update()
        }
    }

    private companion object {
        private const val TAG = "BillingLifecycle"
    }
}
