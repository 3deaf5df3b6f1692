/*
 * Holds a titled, optionally premium collection of tips with an optional display variant. Each tip
 * carries an image, its credits, an optional kicker, a category, a UserInterface and its authors.
 * Category, UserInterface and authors have defaults, so a tip can be built from its image,
 * credits, kicker and title alone.
 */
package at.privirio.meltaria.domain.model.knowledge

import at.privirio.meltaria.domain.model.recipe.Author
import at.privirio.meltaria.domain.model.sdui.UserInterface

data class Smartbook(
    val id: Int,
    val isPremium: Boolean,
    val tips: List<Tip>,
    val title: String,
    val variant: Variant?
) {
    data class Tip(
        val image: String,
        val imageCredits: String,
        val kicker: String?,
        val title: String,
        val category: TipCategory = TipCategory.NONE,
        val sdui: UserInterface = UserInterface(),
        val authors: List<Author> = emptyList()
    )

    enum class TipCategory {
        /**
         * Tip.category takes this value when no category is given.
         */
        NONE,
        TIP,
        DO,
        DONT
    }

    enum class Variant {
        DEFAULT,
        GOLD
    }
}
