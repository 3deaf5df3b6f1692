/*
 * Wraps the placeholder string in a composable lambda that renders it through SublineText.
 */
package at.privirio.meltaria.ui.screens.search.components

import androidx.compose.runtime.Composable
import at.privirio.meltaria.ui.components.SublineText

internal fun ChipsPlaceholderText(placeholder: String): @Composable () -> Unit {
    return {
        SublineText(placeholder)
    }
}
