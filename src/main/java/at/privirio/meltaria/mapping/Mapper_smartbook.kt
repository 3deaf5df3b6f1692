/*
 * Maps smartbook teasers from network responses to domain models, and from domain models to UI
 * state, one by one or per list.
 */
package at.privirio.meltaria.mapping

import at.privirio.meltaria.domain.model.knowledge.SmartbookTeaser
import at.privirio.meltaria.ui.components.SmartbookTeaserState
import de.meltaria.network.responses.parts.SmartbookOverviewItemResponse

/**
 * Flattens the nested image to its URL and renames teaserText and the teaser colors.
 */
fun SmartbookOverviewItemResponse.Teaser.toModel(): SmartbookTeaser = SmartbookTeaser(
    id = id,
    kicker = kicker,
    title = title,
    text = teaserText,
    image = image.url,
    backgroundColor = teaserBackgroundColor,
    textColor = teaserTextColor,
    isPremium = isPremium
)

/**
 * isPremium is not carried into the UI state.
 */
fun SmartbookTeaser.toUiState(): SmartbookTeaserState = SmartbookTeaserState(
    id = id,
    title = title,
    text = text,
    image = image,
    kicker = kicker,
    backgroundColor = backgroundColor,
    textColor = textColor
)

/**
 * Keeps order; empty lists stay empty.
 */
fun List<SmartbookTeaser>.toUiState(): List<SmartbookTeaserState> = map {
    it.toUiState()
}
