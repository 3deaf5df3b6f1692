/*
 * Supplies a fade-in as the enter animation for every destination in the root NavHost, as one
 * stateless shared object.
 */
package at.privirio.meltaria.ui.container.root

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeIn
import androidx.navigation.NavBackStackEntry

internal object RootNavEnterTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>)
            = fadeIn()
}
