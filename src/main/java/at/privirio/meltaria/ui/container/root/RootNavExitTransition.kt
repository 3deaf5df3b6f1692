/*
 * Supplies a fade-out as the exit animation for every destination in the root NavHost, as one
 * stateless shared object.
 */
package at.privirio.meltaria.ui.container.root

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry

internal object RootNavExitTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>)
            = fadeOut()
}
