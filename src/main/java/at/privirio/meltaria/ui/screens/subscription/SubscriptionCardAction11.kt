/*
 * A function object whose invocation does nothing and returns Unit.
 */
package at.privirio.meltaria.ui.screens.subscription

private object SubscriptionCardAction11 : () -> Unit {
    override fun invoke() = Unit
}
