/*
 * Shows one expert tip. The stateful entry point gets its view model through Hilt, collects the
 * view model's state flow and passes the current value to a stateless overload. The stateless
 * overload draws a top bar with an empty title above a scrollable column that holds ExpertTipPage.
 * Because the stateless overload is separate, the preview can render it with a fixed Loading state
 * and no view model.
 */
package at.privirio.meltaria.ui.screens.expert_tips

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel

import at.privirio.meltaria.ui.components.CenteredTextTopAppBar
import at.privirio.meltaria.ui.theme.MeltaRiaTheme

/**
 * Each new value emitted by the flow recomposes this function and calls the stateless overload
 * again with that value.
 */
@Composable
fun ExpertTipScreen(
    model: ExpertTipScreenViewModel = hiltViewModel(),
    onNavigateUp: () -> Unit,
) {
    // Subscribe to page-ui state
    val state = model.expertTip.collectAsState()

    // Stateless UI
    ExpertTipScreen(
        state = state.value,
        onNavigateUp = onNavigateUp
    )
}

@Composable
fun ExpertTipScreen(
    state: ExpertTipPageUiState,
    onNavigateUp: () -> Unit = { },
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // UI Title-bar
        CenteredTextTopAppBar(onNavigateUp = onNavigateUp, text = "")

        // Use sdui via the Page-Composable
        Column(
            Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Only the inner column scrolls, so the top bar stays in place while the page content
            // moves beneath it.
            ExpertTipPage(
                state = state
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun ExpertTipScreenPreview() {
    MeltaRiaTheme {
        ExpertTipScreen(state = ExpertTipPageUiState.Loading)
    }
}
