/*
 * Shows a subscription offer card and routes its buttons to purchase, sign-in or subscription
 * management. The stateful overload gets a view model for the given product type through a Hilt
 * assisted factory and collects sign-in state, monthly and yearly product bundles and a
 * subscriptions URL as lifecycle-aware state. From these it builds a SubscriptionCardUiState and
 * click callbacks, then passes them to the stateless overload. The stateless overload only lays
 * out the card: title, subtitle, an image slot, bullets, and then either a manage button or the
 * pricing block, depending on the subscription state. Purchase clicks buy right away when signed
 * in; otherwise they hand the product to the view model and ask the sign-in controller to start
 * sign-in.
 */
package at.privirio.meltaria.ui.screens.subscription

import android.app.Activity
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import at.privirio.meltaria.R
import at.privirio.meltaria.data.billing.launchPlayStoreSubscriptions
import at.privirio.meltaria.domain.model.subscription.Subscription
import at.privirio.meltaria.domain.model.subscription.SubscriptionProduct
import at.privirio.meltaria.ui.composition.LocalSignInController
import at.privirio.meltaria.ui.components.OutlineButton
import at.privirio.meltaria.ui.components.PrimaryButton
import at.privirio.meltaria.ui.hooks.rememberLaunchBrowser
import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import at.privirio.meltaria.ui.theme.white
import at.privirio.meltaria.ui.utils.bottomBorder
import at.privirio.meltaria.ui.utils.toStringResource

/**
 * Stateful entry point that wires view model data and actions into the stateless card below.
 */
@Composable
fun SubscriptionCard(
    type: SubscriptionProduct.Type,
    ) {

    // The cast throws if the composition is not hosted in an Activity. The activity is passed to
    // viewModel.purchase when a signed-in user buys.
    val context = LocalContext.current as Activity
    // The assisted factory receives the type, so the view model is created for this product type.
    val viewModel =
        hiltViewModel<SubscriptionCardViewModel, SubscriptionCardViewModel.SubscriptionCardViewModelFactory>{
                factory -> factory.create(type)
        }
    // This is read inside the click lambdas, so each tap uses the sign-in state from the latest
    // recomposition.
    val isSignedIn by viewModel.isSignedIn().collectAsStateWithLifecycle()

    // The sign-in flow is started through this composition-local controller when a signed-out user
    // taps a purchase button.
    val signInController = LocalSignInController.current

    // Only PREMIUM produces UI; PUR emits nothing.
    when (type) {
        SubscriptionProduct.Type.PUR -> {}
        SubscriptionProduct.Type.PREMIUM -> {
            // Either bundle can be null while products load. A loaded bundle can still have a null
            // playStoreProduct, and the click handlers treat these two cases differently.
            val productBundleMonthly by viewModel.getProductBundleMonthly().collectAsStateWithLifecycle()
            val productBundleYearly by viewModel.getProductBundleYearly().collectAsStateWithLifecycle()
            
            // Debug logging for price loading
            android.util.Log.d("SubscriptionScreen", "Premium Monthly Bundle: ${productBundleMonthly != null}, PlayStore Product: ${productBundleMonthly?.playStoreProduct != null}")
            android.util.Log.d("SubscriptionScreen", "Premium Yearly Bundle: ${productBundleYearly != null}, PlayStore Product: ${productBundleYearly?.playStoreProduct != null}")
            
            productBundleMonthly?.let { bundle ->
                android.util.Log.d("SubscriptionScreen", "Monthly: subscriptionProduct=${bundle.subscriptionProduct?.playStoreId}, playStoreProduct=${bundle.playStoreProduct?.id}")
            }
            productBundleYearly?.let { bundle ->
                android.util.Log.d("SubscriptionScreen", "Yearly: subscriptionProduct=${bundle.subscriptionProduct?.playStoreId}, playStoreProduct=${bundle.playStoreProduct?.id}")
            }
            // This URL is only used by the manage action when no loaded subscription comes from
            // Play.
            val subscriptionsUrl by viewModel.getSubscriptionsUrl().collectAsStateWithLifecycle()
            val launchBrowser = rememberLaunchBrowser()
            // This is the uncast context, used for the launchPlayStoreSubscriptions extension.
            val ctx = LocalContext.current

            // Keyed on both bundles, so it is rebuilt when either one changes. listOfNotNull drops
            // missing subscriptions, and the monthly one comes first. With monthly CANCELED and
            // yearly ACTIVE, the card shows CANCELED. With monthly null and yearly ACTIVE, it
            // shows ACTIVE.
            val subscriptions: List<Subscription> = remember(productBundleMonthly, productBundleYearly) {
                listOfNotNull(productBundleMonthly?.subscription, productBundleYearly?.subscription)
            }

            // Plain remember, not rememberSaveable, so the dialog state survives recomposition but
            // resets when this branch leaves the composition.
            var showErrorDialog by remember { mutableStateOf(false) }
            var errorMessage by remember { mutableStateOf("") }
            
            // The flag is only set by a purchase click whose bundle has loaded but has no Play
            // product. Dismissing or confirming clears it.
            if (showErrorDialog) {
                AlertDialog(
                    onDismissRequest = { showErrorDialog = false },
                    title = { },
                    text = { Text(errorMessage) },
                    confirmButton = {
                        TextButton(onClick = { showErrorDialog = false }) {
                        }
                    }
                )
            }

            // With no subscription in either bundle the state falls back to INACTIVE, which makes
            // the stateless card show the pricing block instead of the manage button.
            SubscriptionCard(
                state = SubscriptionCardUiState(
                    title = "Digital-Abo".toStringResource(),
                    subtitle = "EAT SMARTER+".toStringResource(),
                    bullets = listOf("EAT SMARTER+ Unbeschränkter Zugriff auf alle Premium-Inhalte der App, keine Werbung")
                        .map { it.toStringResource() },
                    state = subscriptions.firstOrNull()?.state ?: Subscription.State.INACTIVE,
                ),
                image = {
                },
                onClickYearly = {
                    productBundleYearly?.playStoreProduct?.let { playStoreProduct ->
                        // Check if user is signed in
                        if (isSignedIn) {
                            // Signed-in path: start the purchase directly, passing the Activity
                            // and the resolved Play product.
                            viewModel.purchase(context, playStoreProduct)
                        } else {
                            // The product is handed to the view model before sign-in starts, so
                            // the view model holds it when the controller's sign-in flow begins.
                            viewModel.launchSignInAndPurchase(playStoreProduct)
                            signInController.onSignIn()
                        }
                    } ?: run {
                        // Show appropriate message based on why the product is null
                        if (productBundleYearly == null) {
                            // A missing bundle is treated as still loading. The tap is only
                            // logged, and no dialog appears.
                            android.util.Log.d("SubscriptionScreen", "Premium yearly bundle is null - products may still be loading")
                        } else {
                            android.util.Log.d("SubscriptionScreen", "Premium yearly product is null - Play Store connection issue or product not found")
                            // The message is set before the flag, so the dialog shows this text on
                            // the recomposition that opens it.
                            errorMessage = "Das Jahresabonnement ist derzeit nicht verfügbar. Bitte versuchen Sie es später erneut oder kontaktieren Sie den Support"
                            showErrorDialog = true
                        }
                    }
                },
                onClickMonthly = {
                    productBundleMonthly?.playStoreProduct?.let { playStoreProduct ->
                        // Check if user is signed in
                        if (isSignedIn) {
                            // Same flow as the yearly button, but with the monthly bundle's Play
                            // product.
                            viewModel.purchase(context, playStoreProduct)
                        } else {
                            viewModel.launchSignInAndPurchase(playStoreProduct)
                            signInController.onSignIn()
                        }
                    } ?: run {
                        // Show appropriate message based on why the product is null
                        if (productBundleMonthly == null) {
                            // As with yearly, a null monthly bundle only logs and gives no visible
                            // feedback.
                            android.util.Log.d("SubscriptionScreen", "Premium monthly bundle is null - products may still be loading")
                        } else {
                            android.util.Log.d("SubscriptionScreen", "Premium monthly product is null - Play Store connection issue or product not found")
                            // The bundle exists but has no Play product, so the user sees the
                            // unavailable message in the dialog.
                            errorMessage = "Das Monatsabonnement ist derzeit nicht verfügbar. Bitte versuchen Sie es später erneut oder kontaktieren Sie den Support"
                            showErrorDialog = true
                        }
                    }
                },
                onClickManage = {
                    val isPlay = (productBundleYearly?.subscription?.source == Subscription.Source.PLAY)
                            || (productBundleMonthly?.subscription?.source == Subscription.Source.PLAY)
                    if (isPlay) {
                        // If either loaded subscription's source is PLAY, management opens Play's
                        // subscription screen. Otherwise it falls back to the URL.
                        ctx.launchPlayStoreSubscriptions()
                    } else {
                        // While the URL is still null, the tap does nothing.
                        subscriptionsUrl?.let { launchBrowser(it) }
                    }
                }
            )

        }
    }
}

/**
 * Stateless layout driven only by its parameters, so it can be rendered without a view model. All
 * click callbacks default to no-ops, and padding is the outer margin around the card.
 */
@Composable
fun SubscriptionCard(
    state: SubscriptionCardUiState,
    image: @Composable () -> Unit,
    onClickYearly: () -> Unit = {},
    onClickMonthly: () -> Unit = {},
    onClickManage: () -> Unit = {},
    padding: PaddingValues = PaddingValues(15.dp),
) {
    // Order matters here. The outer padding comes before the shadow, so the shadow sits inside the
    // margin. Clip follows the shadow, so the white background is cut to the medium rounded shape.
    val cardModifier = Modifier
        .padding(padding)
        .shadow(
            elevation = 2.dp,
            shape = MaterialTheme.shapes.medium
        )
        .clip(MaterialTheme.shapes.medium)
        .background(white)

    // Padding applied after the background acts as inner content padding inside the white card.
    Box(
        modifier = cardModifier.padding(top = 30.dp, bottom = 20.dp).padding(horizontal = 30.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Column(Modifier.fillMaxWidth()) {
            Text(
                text = state.title.display(),
                style = MeltaRiaTheme.typography.xxl.medium,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(5.dp))
            Text(
                text = state.subtitle.display(),
                style = MeltaRiaTheme.typography.md.regular,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center
            )

            Spacer(Modifier.height(20.dp))

            // The image slot is centered horizontally, and the caller decides what it draws.
            Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                image()
            }

            Spacer(Modifier.height(30.dp))

            Column(
                modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Each bullet becomes one row with a check icon. The icon is decorative, so it has
                // no content description.
                state.bullets.forEach {
                    Row(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.Top) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_check),
                            contentDescription = null,
                            modifier = Modifier.size(18.dp),
                            tint = MeltaRiaTheme.colors.icon.strokeColored
                        )
                        Text(
                            text = it.display(),
                            style = MeltaRiaTheme.typography.md.regular
                        )
                    }
                }
            }


            // Any state other than INACTIVE replaces the whole pricing block with a single outline
            // button.
            if ( state.state != Subscription.State.INACTIVE ){
                Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                    // The label depends on the state: CANCELED and PENDING have their own labels,
                    // and every other non-inactive state shows the manage label. All of them call
                    // onClickManage.
                    val btnLabel = when (state.state) {
                        Subscription.State.CANCELED -> stringResource(R.string.subscription_btn_canceled)
                        Subscription.State.PENDING -> stringResource(R.string.subscription_btn_processing)
                        else -> stringResource(R.string.subscription_btn_manage)
                    }

                    OutlineButton(
                        text = btnLabel,
                        onClick = onClickManage
                    )
                }
            } else {
                // Digital-Abo card with integrated dual pricing
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(MeltaRiaTheme.shape.roundedMd)
                        .background(MeltaRiaTheme.colors.background.primarySubtle)
                        .border(1.dp, MeltaRiaTheme.colors.text.primary, MeltaRiaTheme.shape.roundedMd)
                        .padding(vertical = 20.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Yearly pricing section
                    Text("Jahresabo",
                        style = MeltaRiaTheme.typography.sm.regular)
                    // The displayed price is a fixed literal. The loaded Play product is only used
                    // when the button is clicked.
                    Text("29,90 €",
                        style = MeltaRiaTheme.typography.xxl.medium)
                    Spacer(Modifier.height(15.dp))

                    // The yearly trial button triggers onClickYearly.
                    PrimaryButton(text = "14 Tage kostenlos testen*", onClick = onClickYearly)
                }

                Spacer(Modifier.height(15.dp))

                // Plain remember, so the expanded state resets whenever the card leaves the
                // composition. AnimatedContent animates between the link and the monthly block
                // when the flag flips.
                val showOtherOptions = remember { mutableStateOf(false) }
                AnimatedContent(targetState = showOtherOptions.value) { optionsVisible ->
                    if ( !optionsVisible ) {
                        Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                            val linkColor = MeltaRiaTheme.colors.link.text
                            // The bottom border and the clickable area together make the text look
                            // and act like an underlined link. A tap sets the flag, and no control
                            // collapses the block again.
                            Column(
                                modifier =
                                    Modifier
                                        .bottomBorder(1.dp, linkColor)
                                        .clickable(onClick = { showOtherOptions.value = true })
                                        .padding(vertical = 8.dp)
                            ) {
                                Text(
                                    "Weitere Optionen ansehen",
                                    style = MeltaRiaTheme.typography.sm.medium,
                                    color = linkColor,
                                    maxLines = 1
                                )
                            }
                        }
                    }
                    else if ( optionsVisible ){
                         // The monthly offer block uses the same rounded border as the yearly
                         // block but no tinted background.
                         Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clip(MeltaRiaTheme.shape.roundedMd)
                                .border(1.dp, MeltaRiaTheme.colors.text.primary, MeltaRiaTheme.shape.roundedMd)
                                .padding(vertical = 20.dp),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Text(
                                "Monatsabo",
                                style = MeltaRiaTheme.typography.xs.regular
                            )
                            Spacer(Modifier.height(4.dp))
                            Text(
                                "2,95 €",
                                style = MeltaRiaTheme.typography.xxl.medium
                            )
                            Spacer(Modifier.height(4.dp))
                            Text(
                                "Monatlich kündbar",
                                style = MeltaRiaTheme.typography.xs.regular
                            )
                            Spacer(Modifier.height(15.dp))
                            // The monthly order button triggers onClickMonthly.
                            OutlineButton(text = "Kostenpflichtig bestellen", onClick = onClickMonthly)
                        }
                    }
                }
                

                
                // Small print text
                Spacer(Modifier.height(38.dp))
                // Fine print for the trial, shown only in the INACTIVE pricing layout.
                Text(
                    text = "* Wenn Sie das Digital-Abo nach der 14-tägigen kostenlosen Testphase weiterhin nutzen möchten, brauchen Sie nichts zu tun und erhalten das Jahresabo zum vergünstigten Preis von 29,90 Euro. Das Abo verlängert sich automatisch auf unbefristete Zeit, wenn Sie nicht bis spätestens 30 Tagen vor Ablauf des Bezugszeitraums kündigen.",
                    style = MeltaRiaTheme.typography.xxs.regular,
                    color = MeltaRiaTheme.colors.text.subtle
                )
                Spacer(Modifier.height(6.dp))
            }
        }
    }
}

/**
 * The preview wraps only the theme and renders no card content.
 */
@Preview
@Composable
private fun SubscriptionCardPreview( ) {
    MeltaRiaTheme {

    }
}
