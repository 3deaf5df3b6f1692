/*
 * Models what one expert-tip page can show: still loading, not found, or a loaded page.
 */
package at.privirio.meltaria.ui.screens.expert_tips

import at.privirio.meltaria.domain.model.sdui.UserInterface

sealed class ExpertTipPageUiState {
    data object Loading: ExpertTipPageUiState()
    data object NotFound: ExpertTipPageUiState()
    /**
     * Carries the author details, the title and the tip's blocks wrapped as a UserInterface.
     */
    data class Page(
        val id: Int,
        val authorImageSrc: String,
        val authorName: String,
        val authorDescription: String,
        val title: String,
        val sui: UserInterface
    ): ExpertTipPageUiState()
}
