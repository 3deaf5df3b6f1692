/*
 * Supplies an SDUIData value to the composables inside content, unless a nested provider overrides
 * it; reads outside any provider get a default SDUIData.
 */
package at.privirio.meltaria.ui.composition

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf

val LocalSDUIProvider = compositionLocalOf { SDUIData() }

@Composable
fun SDUILocalProvider(data: SDUIData, content: @Composable () -> Unit) {
    CompositionLocalProvider(
        LocalSDUIProvider provides data,
        content = content
    )
}
