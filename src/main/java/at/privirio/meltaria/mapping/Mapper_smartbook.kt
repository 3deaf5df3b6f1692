package at.privirio.meltaria.mapping

import at.privirio.meltaria.domain.model.knowledge.Smartbook
import at.privirio.meltaria.domain.model.knowledge.SmartbookTeaser
import at.privirio.meltaria.domain.model.sdui.UserInterface
import at.privirio.meltaria.ui.components.SmartbookTeaserState
import de.meltaria.network.responses.SmartbookResponse
import de.meltaria.network.responses.parts.SmartbookOverviewItemResponse

/**
 * Only the image URL is kept; the teaser's image metadata is dropped here.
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
 * isPremium is not carried into the UI state; kicker becomes the category label.
 */
fun SmartbookTeaser.toUiState(): SmartbookTeaserState = SmartbookTeaserState(
    id = id,
    title = title,
    description = text,
    image = image,
    category = kicker,
    categoryBackgroundColor = backgroundColor,
    categoryTextColor = textColor
)

fun List<SmartbookTeaser>.toUiState(): List<SmartbookTeaserState> = map {
    it.toUiState()
}

fun SmartbookResponse.toModel(): Smartbook = Smartbook(
    id = id,
    title = title,
    tips = tips.map { t ->
        Smartbook.Tip(
            title = t.title,
            image = t.image.url,
            imageCopyright = t.image.copyright?.photoCredit ?: "",
            category = when (t.tipCategory) {
                "do" -> Smartbook.TipCategory.DO
                "dont" -> Smartbook.TipCategory.DONT
                "tip" -> Smartbook.TipCategory.TIP
                else -> Smartbook.TipCategory.NONE
            },
            ui = UserInterface(t.blocks)
        )
    },
    isPremium = isPremium
)
