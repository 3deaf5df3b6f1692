/*
 * Lets composables below a given point read one shared navigation controller from the composition.
 */
package at.privirio.meltaria.ui.composition

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf

/**
 * Without an enclosing NavigationLocalProvider every navigation callback only logs.
 */
val LocalEatNavigationController = compositionLocalOf { EatNavigationController() }

/**
 * Inside content, LocalEatNavigationController resolves to navigationController instead of the
 * default instance.
 */
@Composable
fun NavigationLocalProvider(
    navigationController: EatNavigationController,
    content: @Composable () -> Unit
) {
    CompositionLocalProvider(
        LocalEatNavigationController provides navigationController,
        content = content
    )
}
