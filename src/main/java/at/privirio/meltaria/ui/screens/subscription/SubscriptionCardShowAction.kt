/*
 * A callback that sets a shared Compose boolean state to true, so that whatever reads it becomes
 * visible.
 */
package at.privirio.meltaria.ui.screens.subscription

import androidx.compose.runtime.MutableState

internal class SubscriptionCardShowAction(
    private val visible: MutableState<Boolean>
) :
    () -> Unit {
    override fun invoke() {
        visible.value = true
    }
}
