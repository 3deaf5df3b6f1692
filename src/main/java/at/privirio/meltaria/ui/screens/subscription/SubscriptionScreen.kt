/*
 * Shows the subscription screen as a white, full-size column with a centered top app bar above a
 * vertically scrollable body. The view-model overload watches sign-in state and a deferred
 * product. Once both are present, it starts the purchase with the current Activity. It passes a
 * premium subscription card into the stateless overload, which only lays out the bar and the
 * scrolling content. The preview renders that layout with empty content.
 */
package at.privirio.meltaria.ui.screens.subscription

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import at.privirio.meltaria.R
import at.privirio.meltaria.domain.model.subscription.SubscriptionProduct
import at.privirio.meltaria.ui.components.CenteredTextTopAppBar
import at.privirio.meltaria.ui.previews.PreviewFullScreen
import at.privirio.meltaria.ui.previews.previewThemeColor
import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import at.privirio.meltaria.ui.theme.colorWhite

/**
 * The subscription screen.
 *
 * @param viewModel A reference to the [SubscriptionViewModel] that is the data provider for this
 *   composable.
 * @param onBackPressed Lambda callback to navigate back.
 */
@Composable
fun SubscriptionScreen(
    viewModel: SubscriptionViewModel = hiltViewModel(),
    onBackPressed: () -> Unit,
) {
    // The purchase call needs an Activity, so this screen must be composed under an Activity
    // context; any other context makes the cast throw.
    val activity = LocalContext.current as Activity
    val isSignedIn by viewModel.isSignedIn.collectAsStateWithLifecycle()
    val pendingPurchase = viewModel.purchaseAfterSignIn

    // Runs a purchase that was deferred until the user is signed in.
    LaunchedEffect(pendingPurchase, isSignedIn) {
        // The effect restarts whenever either key changes, so a product chosen while signed out is
        // bought as soon as sign-in turns true.
        if (pendingPurchase != null && isSignedIn) {
            viewModel.purchase(activity, pendingPurchase)
        }
    }

    SubscriptionScreen(
        onNavigateUp = onBackPressed
    ) {
        // Content
        SubscriptionCard(SubscriptionProduct.Type.PREMIUM)
    }
}

@Composable
fun SubscriptionScreen(
    onNavigateUp: () -> Unit = {},
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = colorWhite)
    ) {
        CenteredTextTopAppBar(
            onNavigateUp,
            stringResource(R.string.subscription_title)
        )

        // Remembered so the scroll position survives recomposition.
        val scrollState = rememberScrollState()

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = colorWhite)
                .verticalScroll(state = scrollState)
        ) {
            // Content
            content()
        }
    }
}

@PreviewFullScreen
@Composable
private fun Preview() {
    MeltaRiaTheme(previewThemeColor) {
        // The default onNavigateUp does nothing, so the preview only supplies content.
        SubscriptionScreen(content = {
            // Content
        })
    }
}
