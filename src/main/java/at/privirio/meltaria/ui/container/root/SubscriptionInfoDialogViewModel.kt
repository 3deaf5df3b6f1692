/*
 * Decides whether to show the info dialog about subscriptions that did not come from Play. The
 * stored "has seen" flag is combined with the current subscriptions into one Boolean state for the
 * UI. Calling setHasSeenForeignNotificationInfo writes the flag to the user store, and the change
 * comes back through userStore.state into the combined flow.
 */
package at.privirio.meltaria.ui.container.root

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import at.privirio.meltaria.data.MeltaRiaUserStore
import at.privirio.meltaria.domain.model.subscription.Subscription
import at.privirio.meltaria.domain.usecase.auth.GetCurrentSubscriptionsUseCase
import at.privirio.meltaria.ui.utils.stateInDefault
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@HiltViewModel
class SubscriptionInfoDialogViewModel @Inject constructor(
    private val userStore: MeltaRiaUserStore,
    getCurrentSubscriptionsUseCase: GetCurrentSubscriptionsUseCase,
) : ViewModel() {
    private val hasSeenForeignSubscriptionInfo =
        userStore.state
            .map { it.dialogs.hasSeenForeignSubscriptionInfo }
            .distinctUntilChanged()

    /**
     * This is true only if the info has not been seen and at least one subscription has a non-PLAY
     * source, so an empty subscription list gives false. Combine emits only after both sources
     * have emitted, and until then the state holds the initial false.
     */
    val showForeignSubscriptionInfo: StateFlow<Boolean> =
        combine(
            hasSeenForeignSubscriptionInfo,
            getCurrentSubscriptionsUseCase.flow(),
        ) { seenInfo, subscription ->
            subscription.subscriptions.any {
                // For example, sources [PLAY] give false, while [PLAY, any other] with seenInfo
                // false give true.
                it.source != Subscription.Source.PLAY
            } && seenInfo.not()
        }.distinctUntilChanged()
            .stateInDefault(
                scope = viewModelScope,
                false,
            )

    fun setHasSeenForeignNotificationInfo() {
        // The write runs in viewModelScope, so it is cancelled if the ViewModel is cleared before
        // it finishes.
        viewModelScope.launch {
            userStore.setHasSeenForeignSubscriptionDialog()
        }
    }
}
