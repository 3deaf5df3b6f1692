/*
 * Holds what a smartbook teaser displays. from() builds it from a domain smartbook item, turning
 * the premium flag into isLocked and choosing an image URL by screen ratio.
 */
package at.privirio.meltaria.ui.components.knowledge

import at.privirio.meltaria.domain.model.knowledge.Knowledge

data class SmartbookTeaserUiState(
    val title: String,
    val kicker: String,
    val text: String,
    val imageUrl: String,
    val isLocked: Boolean,
) {
    companion object {
        fun from(model: Knowledge.Smartbooks.Item, screenRatio: Float): SmartbookTeaserUiState {
            return SmartbookTeaserUiState(
                title = model.title,
                kicker = model.kicker,
                text = model.text,
                // Pick the image size by screen ratio, falling back to the default image
                imageUrl = model.imageUrls?.let {
                    // For example, a ratio of 1.85 picks medium, and exactly 1.9 also picks medium
                    // because both comparisons are strict; 1.8 or less picks small.
                    when {
                        screenRatio > 1.9 -> it.large
                        screenRatio > 1.8 -> it.medium
                        else -> it.small
                    } ?: model.imageUrl
                } ?: model.imageUrl,
                isLocked = model.isPremium
            )
        }
    }
}
