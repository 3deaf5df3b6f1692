/*
 * Converts knowledge responses from the network into domain models: smartbook teasers,
 * infographics sections, expert tip teasers, full smartbooks with their tips, and full expert
 * tips. Each extension function builds its model field by field. Most absent optional values are
 * replaced with "" or false, and string codes are mapped onto enums with a fallback value.
 */
package at.privirio.meltaria.mapping

import at.privirio.meltaria.domain.model.knowledge.ExpertTip
import at.privirio.meltaria.domain.model.knowledge.Knowledge
import at.privirio.meltaria.domain.model.knowledge.Smartbook
import at.privirio.meltaria.domain.model.knowledge.Smartbook.TipCategory
import at.privirio.meltaria.domain.model.knowledge.Smartbook.Variant
import at.privirio.meltaria.domain.model.sdui.UserInterface
import de.meltaria.network.responses.ExpertTipResponse
import de.meltaria.network.responses.SmartbookResponse
import de.meltaria.network.responses.parts.KnowledgeResponse
import java.util.Date

/**
 * Optional response fields become "" or false, so the model holds no nulls apart from images and
 * publishOn.
 */
fun List<KnowledgeResponse.Smartbook>.toModels(): List<Knowledge.Smartbooks.Item> =
    this.map {
        // publishOnTimestamp is read as seconds and multiplied by 1000 to get Date's milliseconds,
        // so 60 becomes 60000.
        Knowledge.Smartbooks.Item(
            id = it.id,
            title = it.title,
            kicker = it.kicker ?: "",
            text = it.teaserText ?: "",
            imageUrl = it.image?.url ?: "",
            imageUrls = it.images?.let {
                // Images is built only when the response has an images object, and the small,
                // medium and large URLs are passed in that order.
                Knowledge.Smartbooks.Item.Images(
                    it.small.url,
                    it.medium.url,
                    it.large.url
                )
            },
            backgroundColor = it.teaserBackgroundColor ?: "",
            textColor = it.teaserTextColor ?: "",
            isPremium = it.isPremium ?: false,
            publishOn = it.publishOnTimestamp?.let { Date(it * 1000) },
        )
    }

/**
 * Each item keeps its id, while a missing image becomes "" and a missing premium flag becomes
 * false.
 */
fun KnowledgeResponse.Infographics.toModel(): Knowledge.Infographics.Section =
    Knowledge.Infographics.Section(
        title = this.sectionTitle,
        items = this.items.map {
            Knowledge.Infographics.Item(
                imageUrl = it.image?.url ?: "",
                isPremium = it.isPremium ?: false,
                id = it.id,
            )
        },
    )

/**
 * Uses the same defaults as ExpertTipResponse.toModel below but carries no url or blocks.
 */
fun KnowledgeResponse.ExpertTip.toModel(): Knowledge.ExpertTips.Item =
    Knowledge.ExpertTips.Item(
        id = this.id,
        isPremium = this.isPremium ?: false,
        author = this.author.toModel(),
        title = this.title ?: "",
    )

/**
 * Only the variant "gold" selects GOLD, and any other string maps to DEFAULT. Unlike the teaser
 * mappers, isPremium and title are passed through without defaults.
 */
fun SmartbookResponse.toModel(): Smartbook =
    Smartbook(
        id = this.id,
        isPremium = this.isPremium,
        title = this.title,
        variant = when (this.variant) {
            "gold" -> Variant.GOLD
            else -> Variant.DEFAULT
        },
        tips = this.tips.map {
            // The categories "do", "tip" and "dont" map to their enums and anything else maps to
            // NONE. The tip's blocks are wrapped unchanged in a UserInterface, and a missing photo
            // credit becomes "".
            Smartbook.Tip(
                image = it.image.url,
                imageCredits = it.image.copyright?.photoCredit ?: "",
                kicker = it.kicker ?: "",
                title = it.title,
                category = when (it.tipCategory) {
                    "do" -> TipCategory.DO
                    "tip" -> TipCategory.TIP
                    "dont" -> TipCategory.DONT
                    else -> TipCategory.NONE
                },
                sdui = UserInterface(
                    blocks = it.blocks,
                ),
                authors = it.authors.map {
                    it.toModel()
                },
            )
        },
    )


/**
 * Builds a full expert tip: a missing url becomes "" and the blocks are passed through as they
 * are.
 */
fun ExpertTipResponse.toModel(): ExpertTip =
    ExpertTip(
        id = this.id,
        isPremium = this.isPremium ?: false,
        author = this.author.toModel(),
        title = this.title ?: "",
        url = this.url ?: "",
        blocks = this.blocks,
    )
