/*
 * Renders one subscription offer as a white rounded card with its name, artwork, price and billing
 * period, an end-of-period note, an action button, a hint and a collapsible feature list. All
 * displayed data comes from a SubscriptionProductCardUiState. The card's only outward event is
 * onClick, which both action-button variants forward unchanged, so the caller must use the current
 * state to decide whether to order or to manage. The only state the card owns is the details
 * toggle, which rememberSaveable keeps across recomposition and saved-state restoration.
 */
package at.privirio.meltaria.ui.screens.subscription

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import at.privirio.meltaria.R
import at.privirio.meltaria.extensions.SubscriptionPeriod
import at.privirio.meltaria.ui.components.AnimatedVerticalExpansion
import at.privirio.meltaria.ui.components.HeadlineSize
import at.privirio.meltaria.ui.components.HeadlineText
import at.privirio.meltaria.ui.components.OutlineButton
import at.privirio.meltaria.ui.components.PrimaryButton
import at.privirio.meltaria.ui.components.SublineText
import at.privirio.meltaria.ui.components.TinyIconButton
import at.privirio.meltaria.ui.previews.PreviewFullScreen
import at.privirio.meltaria.ui.previews.previewThemeColor
import at.privirio.meltaria.ui.screens.subscription.SubscriptionProductCardUiState.SubscriptionState
import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import at.privirio.meltaria.ui.theme.white
import at.privirio.meltaria.ui.utils.StringResource

/**
 * The value of state.state chooses the price styling, the note template and the button kind and
 * label. The caller's modifier goes to the outer Box.
 */
@Composable
fun SubscriptionProductCard(
    state: SubscriptionProductCardUiState,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Order matters here. The outer 15.dp padding leaves room for the shadow. Clip comes before
    // background so the white fill takes the rounded medium shape. The later paddings inset the
    // content inside the white area. The caller's modifier is appended last, so it applies inside
    // all of these paddings.
    Box(
        modifier = Modifier
            .padding(15.dp)
            .shadow(2.dp, shape = MaterialTheme.shapes.medium)
            .clip(MaterialTheme.shapes.medium)
            .background(color = white)
            .padding(top = 30.dp, bottom = 10.dp)
            .padding(horizontal = 22.dp)
            .then(modifier),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = state.name.display(),
                style = MeltaRiaTheme.typography.lg.medium
            )
            Spacer(modifier = Modifier.height(18.dp))
            Image(
                painter = painterResource(R.drawable.abo_pur),
                contentDescription = null,
                modifier = Modifier.width(190.dp)
            )
            Spacer(modifier = Modifier.height(20.dp))
            // Yields an empty string when the price has no period. Otherwise period.value is used
            // both as the plural count, which selects the grammatical form, and as the format
            // argument. For example, Months with value 3 picks the "other" form of
            // subscription_price_monthly and inserts 3.
            val periodText = state.price.period?.let { period ->
                pluralStringResource(
                    id = when (period) {
                        is SubscriptionPeriod.Years -> R.plurals.subscription_price_yearly
                        is SubscriptionPeriod.Months -> R.plurals.subscription_price_monthly
                        is SubscriptionPeriod.Weeks -> R.plurals.subscription_price_weekly
                        is SubscriptionPeriod.Days -> R.plurals.subscription_price_monthly
                    },
                    count = period.value,
                    period.value
                )
            } ?: ""
            // Before a subscription is owned, the price and period are shown as two separately
            // styled lines. Once it is active or canceled, they are merged into one H4 headline
            // separated by a space. In that case an empty periodText leaves a trailing space.
            when (state.state) {
                SubscriptionState.Inactive, SubscriptionState.Processing -> {
                    Text(
                        text = state.price.value,
                        style = MeltaRiaTheme.typography.xxxxl.regular
                    )
                    Text(
                        text = periodText,
                        style = MeltaRiaTheme.typography.md.regular
                    )
                }

                SubscriptionState.Active, SubscriptionState.Canceled -> {
                    HeadlineText(
                        text = "${state.price.value} $periodText",
                        size = HeadlineSize.H4
                    )
                }

                else -> Unit
            }
            // A Text value is shown only when it is not blank. It is inserted into the "ends"
            // template for a canceled subscription and into the plain period template otherwise.
            // An Id is shown as its resolved string. Any other case shows no note.
            state.endOfPeriod.let {
                when (it) {
                    is StringResource.Text if it.value.isNotBlank() -> {
                        SublineText(
                            stringResource(
                                if (state.state == SubscriptionState.Canceled) R.string.subscription_period_ends_info else R.string.subscription_period_info,
                                it.value
                            )
                        )
                    }

                    is StringResource.Id -> {
                        SublineText(it.display())
                    }

                    else -> Unit
                }
            }

            Spacer(modifier = Modifier.height(15.dp))
            // Inactive shows an enabled order button. Processing shows the same primary button,
            // disabled and labeled as processing, so repeated taps do nothing while a purchase is
            // pending. Every other state gets an outline button labeled canceled or manage.
            when (state.state) {
                SubscriptionState.Inactive, SubscriptionState.Processing -> {
                    PrimaryButton(
                        stringResource(
                            if (state.state == SubscriptionState.Inactive) R.string.subscription_btn_order
                            else R.string.subscription_btn_processing
                        ),
                        enabled = state.state == SubscriptionState.Inactive,
                        onClick = onClick
                    )
                }

                else -> {
                    OutlineButton(
                        stringResource(
                            if (state.state == SubscriptionState.Canceled) R.string.subscription_btn_canceled
                            else R.string.subscription_btn_manage
                        ),
                        onClick = onClick
                    )
                }
            }
            Spacer(modifier = Modifier.height(6.dp))
            Text(
                text = stringResource(R.string.subscription_hint),
                style = MeltaRiaTheme.typography.sm.regular
            )
            Spacer(modifier = Modifier.height(20.dp))
            // The initial value is read only the first time this is composed. If
            // state.initiallyShowDetails changes later, the toggle is not reset, because no key is
            // passed.
            val showDetailsState = rememberSaveable {
                mutableStateOf(state.initiallyShowDetails)
            }
            val showDetails = showDetailsState.value
            // Animates the arrow between 0 and 180 degrees, so it points up while the details are
            // expanded and down while they are collapsed.
            val rotation by animateFloatAsState(
                targetValue = if (showDetails) 180f else 0f,
                label = "details-button-rotation"
            )
            // Flips the saved flag. That change drives both the arrow rotation and the expansion
            // below.
            TinyIconButton(
                icon = R.drawable.ic_arrow_down,
                modifier = Modifier.rotate(rotation),
                onClick = { showDetailsState.value = !showDetailsState.value }
            )
            // The features and the details hint are composed only inside the expansion, so they
            // take no space while the section is collapsed.
            AnimatedVerticalExpansion(visible = showDetails) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 12.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Draws each feature as its own start-aligned line, spaced 8.dp apart by the
                    // column arrangement.
                    state.features.ForEach {
                        Text(text = it)
                    }
                    Spacer(Modifier.height(4.dp))
                    SublineText(
                        text = stringResource(R.string.subscription_details_hint),
                        color = MeltaRiaTheme.colors.text.subtle
                    )
                }
            }
        }
    }
}

@PreviewFullScreen
@Composable
private fun SubscriptionCardPreview(
    @PreviewParameter(SubscriptionCardPreviewProvider::class) state: SubscriptionProductCardUiState
) {
    // Each state supplied by SubscriptionCardPreviewProvider is rendered in its own preview,
    // inside the theme with previewThemeColor.
    MeltaRiaTheme(previewThemeColor) {
        var subscriptionState by remember { mutableStateOf(SubscriptionState.Inactive) }
        SubscriptionProductCard(
            state = state,
            onClick = {
                subscriptionState = if (subscriptionState == SubscriptionState.Inactive) SubscriptionState.Active else SubscriptionState.Inactive
            }
        )
    }
}
