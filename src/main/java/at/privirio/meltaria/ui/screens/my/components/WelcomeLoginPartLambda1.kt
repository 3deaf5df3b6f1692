/*
 * Supplies a stored composable lambda that draws WelcomeSignInPart inside a Box, ignoring the Box
 * scope.
 */
package at.privirio.meltaria.ui.screens.my.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

/**
 * As an object, its lambda is created once and the same instance is reused.
 */
internal object WelcomeLoginPartLambda1 {
    // Content shown inside WallOfAThousandRecipesSurface
    val content: @Composable BoxScope.() -> Unit = {
        WelcomeSignInPart()
    }
}
