package at.privirio.meltaria.ui.screens.profile

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

import at.privirio.meltaria.domain.model.subscription.Subscription
import at.privirio.meltaria.domain.model.subscription.SubscriptionProduct
import at.privirio.meltaria.ui.screens.profile.components.ProfileCard

// Composable lambdas of the profile overview screen, created once and shared.
object ComposableSingletonsProfileOverviewScreenKt {

    /**
     * Empty column content, so nothing is drawn in this slot.
     */
    internal val `lambda-1`: @Composable ColumnScope.() -> Unit = {
    }

    // Header used by the preview below.
    internal val `lambda-9`: @Composable ColumnScope.() -> Unit = {
        // Fixed sample name and address for the preview; nothing is loaded.
        ProfileCard("Erika Beispiel", "erika@mail.example")
    }

    // Preview of the overview with a canceled premium subscription.
    @Suppress("UNCHECKED_CAST")
    internal val `lambda-10`: @Composable () -> Unit = composableLambdaInstance(
        key = 602714505,
        tracked = false,
        block = @Composable {
            // The navigation callback is an empty lambda, so taps in the preview go nowhere. The
            // state shows a canceled premium Play subscription with an end of period, and widget
            // passes the sample profile card.
            ProfileOverviewScreen(
                controller = ProfileOverviewNavController({}),
                state = ProfileOverviewState(
                    subscription = Subscription(
                        type = SubscriptionProduct.Type.PREMIUM,
                        source = Subscription.Source.PLAY,
                        state = Subscription.State.CANCELED,
                        endOfPeriod = "gleich"
                    )
                ),
                widget = `lambda-9`
            )
        }
    ) as @Composable () -> Unit
}
