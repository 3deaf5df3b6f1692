/*
 * A callback that closes an error dialog by setting its shared Compose state to false.
 */
package at.privirio.meltaria.ui.screens.subscription

import androidx.compose.runtime.MutableState

internal class SubscriptionCardDismissErrorAction(
    private val showErrorDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showErrorDialog.value = false
    }
}
