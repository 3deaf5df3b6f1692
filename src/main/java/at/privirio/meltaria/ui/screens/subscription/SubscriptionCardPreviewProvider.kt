/*
 * Supplies Compose preview parameters for a subscription product card. One base state holds
 * resource ids, a fixed one-month price and the Play manager, and each preview is a copy that
 * changes only the fields it needs.
 */
package at.privirio.meltaria.ui.screens.subscription

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import at.privirio.meltaria.R
import at.privirio.meltaria.extensions.SubscriptionPeriod
import at.privirio.meltaria.ui.utils.StringArrayResource
import at.privirio.meltaria.ui.utils.StringResource

class SubscriptionCardPreviewProvider : PreviewParameterProvider<SubscriptionProductCardUiState> {
    /**
     * This is the shared template: every preview value is a copy of it, so any change here shows
     * in all of them.
     */
    val base = SubscriptionProductCardUiState(
        name = StringResource.Id(R.string.subscription_pur_headline),
        features = StringArrayResource.Id(R.array.subscription_pur_details),
        price = SubscriptionProductCardUiState.Price(
            value = "1,99 €",
            period = SubscriptionPeriod.Months(1)
        ),
        state = SubscriptionProductCardUiState.SubscriptionState.Inactive,
        manager = SubscriptionProductCardUiState.SubscriptionManager.PLAY,
    )

    /**
     * Yields five states in this order: Inactive, Processing, Active, Active managed from the web,
     * and Canceled. The getter builds new copies on each access.
     */
    override val values: Sequence<SubscriptionProductCardUiState>
        get() = sequenceOf(
            base.copy(
                state = SubscriptionProductCardUiState.SubscriptionState.Inactive
            ),
            base.copy(
                state = SubscriptionProductCardUiState.SubscriptionState.Processing
            ),
            base.copy(
                state = SubscriptionProductCardUiState.SubscriptionState.Active,
            ),
            base.copy(
                state = SubscriptionProductCardUiState.SubscriptionState.Active,
                endOfPeriod = StringResource.Id(R.string.subscription_from_web),
                manager = SubscriptionProductCardUiState.SubscriptionManager.WEB
            ),
            base.copy(
                state = SubscriptionProductCardUiState.SubscriptionState.Canceled
            ),
        )
}
