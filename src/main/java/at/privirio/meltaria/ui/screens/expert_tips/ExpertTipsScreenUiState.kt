/*
 * Represents the expert tips screen as loading, not found, or a result with a title, pages and a
 * starting page index.
 */
package at.privirio.meltaria.ui.screens.expert_tips

sealed class ExpertTipsScreenUiState {
    data object Loading : ExpertTipsScreenUiState()
    data object NotFound : ExpertTipsScreenUiState()
    data class Result(
        val title: String,
        val pages: List<ExpertTipPageUiState>,
        val initialIndex: Int,
    ) : ExpertTipsScreenUiState()
}
