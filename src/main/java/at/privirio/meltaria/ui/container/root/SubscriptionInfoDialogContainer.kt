/*
 * Shows an alert about foreign subscriptions while the view model's showForeignSubscriptionInfo
 * flow is true. Hilt supplies the view model unless the caller passes one in. Closing the dialog
 * and pressing its button both call the same view model method.
 */
package at.privirio.meltaria.ui.container.root

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import at.privirio.meltaria.R
import at.privirio.meltaria.ui.components.TextOnlyButton

@Composable
fun SubscriptionInfoDialogContainer(
    viewModel: SubscriptionInfoDialogViewModel = hiltViewModel(),
) {
    // Collects only while the lifecycle is at least STARTED, which is the default for
    // collectAsStateWithLifecycle.
    val showForeignNotificationInfo = viewModel.showForeignSubscriptionInfo.collectAsStateWithLifecycle()

    // The dialog animates in and out as the flag changes.
    AnimatedVisibility(visible = showForeignNotificationInfo.value) {
        // Outside taps, back presses and the confirm button all report the info as seen.
        AlertDialog(
            onDismissRequest = viewModel::setHasSeenForeignNotificationInfo,
            confirmButton = {
                TextOnlyButton(
                    text = stringResource(id = R.string.dialog_foreign_subscription_button),
                    onClick = viewModel::setHasSeenForeignNotificationInfo
                )
            },
            icon = {

            },
            title = {
                Text(text = stringResource(id = R.string.dialog_foreign_subscription_title))
            }
        )
    }
}
