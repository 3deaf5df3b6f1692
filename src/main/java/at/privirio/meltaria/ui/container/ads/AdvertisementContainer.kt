/*
 * Shows an ad slot only when composition locals report the consent platform ready, every consent
 * granted and no blocking subscription, then asks AdvertisementViewModel for the ad unit id and
 * hands it to content once it is non-blank.
 */
package at.privirio.meltaria.ui.container.ads

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import at.privirio.meltaria.data.UserStore
import at.privirio.meltaria.domain.model.AdvertisementConfig
import at.privirio.meltaria.ui.composition.LocalCMPReadyProvider
import at.privirio.meltaria.ui.composition.LocalConsentsProvider
import at.privirio.meltaria.ui.composition.LocalCurrentSubscriptionsProvider
import at.privirio.meltaria.ui.composition.LocalCurrentUserProvider

@Composable
fun AdvertisementContainer(
    config: AdvertisementConfig,
    model: AdvertisementViewModel = hiltViewModel(),
    content: @Composable (String) -> Unit,
) {
    val cmp = LocalCMPReadyProvider.current
    val consents = LocalConsentsProvider.current
    val consentsGranted = consents.all == UserStore.Consents.State.IsGranted
    val subscriptions = LocalCurrentSubscriptionsProvider.current
    // True when the subscription list is empty, so any active subscription hides ads unless the
    // user is null.
    val subscriptionPass = subscriptions.subscriptions.isEmpty()
    val user = LocalCurrentUserProvider.current

    // Ads are shown only once the CMP is ready, all consents are granted and
    // the user is either logged out or has no active subscription.
    if (
        cmp &&
        consentsGranted &&
        (subscriptionPass || user == null)
    ) {
        // Keyed on config so a new flow is built only when the slot changes, not on every
        // recomposition.
        val ads = remember(config) { model.getAdUnitId(config) }.collectAsStateWithLifecycle()
        // The flow starts as an empty string, so nothing renders until an id arrives.
        if (ads.value.isNotBlank()) {
            content(ads.value)
        }
    }
}
