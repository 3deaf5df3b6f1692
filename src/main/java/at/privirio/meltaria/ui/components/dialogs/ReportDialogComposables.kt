/*
 * Keeps private composable lambdas for the report dialog: an empty content block and a host that
 * remembers a loading state and passes it to ReportDialog.
 */
package at.privirio.meltaria.ui.components.dialogs

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import at.privirio.meltaria.domain.model.LoadingState
import kotlinx.coroutines.launch

/**
 * Renders nothing, and its AnimatedVisibilityScope receiver lets it run only inside such a scope.
 */
private val reportDialogContent1: @Composable AnimatedVisibilityScope.() -> Unit = {
}

private val reportDialogContent2 = @Composable {
    // Starts Idle, and dismissing sets it to Idle again.
    var loadingState: LoadingState by remember { mutableStateOf(LoadingState.Idle) }
    val coroutineScope = rememberCoroutineScope()
    ReportDialog(
        state = loadingState,
        onDismissRequest = { coroutineScope.launch { loadingState = LoadingState.Idle } }
    )
}
