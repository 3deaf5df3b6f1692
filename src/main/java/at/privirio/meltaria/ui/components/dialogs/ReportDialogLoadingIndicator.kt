/*
 * Supplies a composable block, run with an AnimatedVisibilityScope receiver, that draws a
 * full-width loading indicator with 10 dp of vertical padding.
 */
package at.privirio.meltaria.ui.components.dialogs

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import at.privirio.meltaria.ui.components.LoadingIndicator

internal val reportDialogLoadingIndicator:
        @Composable AnimatedVisibilityScope.() -> Unit =
    { LoadingIndicator(Modifier.fillMaxWidth().padding(vertical = 10.dp)) }
