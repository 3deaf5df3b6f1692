/*
 * Holds a composable lambda that renders ExpertTipsScreen in a Result state with the title
 * "Experten-Tipps", four Loading pages and 0 as its last argument.
 */
package at.privirio.meltaria.ui.screens.expert_tips

import androidx.compose.runtime.Composable

internal val expertTipsScreenPreview: @Composable () -> Unit = {
    ExpertTipsScreen(
        state = ExpertTipsScreenUiState.Result(
            "Experten-Tipps",
            listOf(
                ExpertTipPageUiState.Loading,
                ExpertTipPageUiState.Loading,
                ExpertTipPageUiState.Loading,
                ExpertTipPageUiState.Loading,
            ),
            0
        )
    )
}
