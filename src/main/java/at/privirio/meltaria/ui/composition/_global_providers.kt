/*
 * Nests the given content inside six wrapper composables, each handed part of the inputs:
 * features, consent controller, consents, the CMP-ready flag, the sign-in and register URLs, and
 * the user with subscriptions.
 */
package at.privirio.meltaria.ui.composition

import androidx.compose.runtime.Composable
import at.privirio.meltaria.data.SecretSettings
import at.privirio.meltaria.data.UserStore
import at.privirio.meltaria.domain.model.CurrentSubscriptions
import at.privirio.meltaria.domain.model.CurrentUser
import at.privirio.meltaria.domain.model.MeltaRiaUrls

@Composable
fun GlobalProviders(
    controller: ConsentsController,
    consents: UserStore.Consents,
    urls: MeltaRiaUrls,
    user: CurrentUser?,
    subscriptions: CurrentSubscriptions,
    cmpReady: Boolean = false,
    features: List<SecretSettings.Feature> = emptyList(),
    content: @Composable () -> Unit,
) {
    ExperimentalFeaturesProvider(features) {
        ConsentsControllerLocalProvider(controller) {
            ConsentsLocalProvider(consents) {
                CMPReadyLocalProvider(cmpReady) {
                    SignInLocalProvider(urls.signIn, urls.register) {
                        CurrentUserLocalProvider(user, subscriptions) {
                            // The content is called innermost, inside every wrapper above.
                            content()
                        }
                    }
                }
            }
        }
    }
}
