/*
 * Models knowledge content as a sealed hierarchy of three titled variants (expert tips, smartbooks
 * and infographics), so a when over Knowledge can cover every case. Infographics group their items
 * into titled sections, while the other two variants hold flat item lists.
 */
package at.privirio.meltaria.domain.model.knowledge

import at.privirio.meltaria.domain.model.recipe.Author
import java.util.Date

/**
 * Each subclass overrides title as a constructor property, so title can be read from any Knowledge
 * without casting.
 */
sealed class Knowledge(open val title: String) {

    data class ExpertTips(
        override val title: String,
        val items: List<Item>
    ) : Knowledge(title) {

        data class Item(
            val id: Int,
            val author: Author,
            val title: String,
            val isPremium: Boolean
        )
    }

    data class Smartbooks(
        override val title: String,
        val items: List<Item>
    ) : Knowledge(title) {

        /**
         * The name Item is reused in each variant, so code must qualify it, for example
         * Knowledge.Smartbooks.Item.
         */
        data class Item(
            val id: Int,
            val title: String,
            val text: String,
            val imageUrl: String,
            val imageUrls: Images?,
            val kicker: String,
            val textColor: String,
            val backgroundColor: String,
            val isPremium: Boolean,
            val publishOn: Date?
        ) {
            /**
             * These are optional sized variants kept alongside the required imageUrl.
             */
            data class Images(
                val small: String,
                val medium: String,
                val large: String
            )
        }
    }

    data class Infographics(
        override val title: String,
        val sections: List<Section>
    ) : Knowledge(title) {

        data class Item(
            val id: Int,
            val imageUrl: String,
            val isPremium: Boolean
        )

        data class Section(
            val items: List<Item>,
            val title: String
        )
    }
}
