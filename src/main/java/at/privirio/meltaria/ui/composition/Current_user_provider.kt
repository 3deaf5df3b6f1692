/*
 * Supplies the current user and their subscriptions to a subtree through two composition locals
 * that are set together in a single provider call.
 */
package at.privirio.meltaria.ui.composition

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf

import at.privirio.meltaria.domain.model.CurrentSubscriptions
import at.privirio.meltaria.domain.model.CurrentUser

/**
 * Provides the current user and their subscriptions to the composition tree.
 */
val LocalCurrentUserProvider = compositionLocalOf<CurrentUser?> { null }
/**
 * Unlike the user local, which falls back to null, this local falls back to a default-constructed
 * CurrentSubscriptions, so readers never need a null check here.
 */
val LocalCurrentSubscriptionsProvider = compositionLocalOf { CurrentSubscriptions() }

@Composable
fun CurrentUserLocalProvider(
    user: CurrentUser?,
    subscriptions: CurrentSubscriptions,
    content: @Composable () -> Unit
) {
    // A null user is provided as given, so it overrides any user set further up the tree.
    CompositionLocalProvider(
        LocalCurrentUserProvider provides user,
        LocalCurrentSubscriptionsProvider provides subscriptions,
        content = content
    )
}
