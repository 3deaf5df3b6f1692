/*
 * Holds two composable lambdas as fields of one object, so each is built once and shared: one
 * draws a back-arrow icon, the other shows InfographicScreen for a fixed URL.
 */
package at.privirio.meltaria.ui.screens.infographic

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import at.privirio.meltaria.ui.theme.LocalSemanticColors

@Suppress("ktlint:standard:class-naming")
internal object ComposableSingletonsInfographicScreenKt {
    /**
     * The tint comes from the floating-action text color of the current semantic theme.
     */
    @JvmField
    val lambda_1: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.ArrowBack,
            contentDescription = null,
            tint = LocalSemanticColors.current.button.floatingActionDefaultText,
        )
    }

    @JvmField
    val lambda_2: @Composable () -> Unit = {
        InfographicScreen(url = "https://playground.recipe-portal.example/igraphic/1")
    }
}
