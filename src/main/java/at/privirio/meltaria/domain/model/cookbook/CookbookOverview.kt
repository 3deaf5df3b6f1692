/*
 * Describes a cookbook overview as a total count plus a list of categories, each holding items
 * with an id, count, title and image. A category also carries a type string and an expanded flag,
 * and the preview samples use the types "default" and "chips".
 */
package at.privirio.meltaria.domain.model.cookbook

data class CookbookOverview(
    val count: Int = 0,
    val categories: List<Category> = emptyList(),
) {
    /**
     * Type is a plain string that is not checked against any fixed set of values here.
     */
    data class Category(
        val name: String,
        val type: String,
        val expanded: Boolean,
        val items: List<Item>,
    )

    data class Item(
        val id: Int,
        val count: Int,
        val title: String,
        val image: String,
    )

    companion object {
        /** Sample overviews for previews: one "default" and one "chips" category, and an empty one. */
        val PREVIEW = CookbookOverview(
            count = 3,
            categories = listOf(
                Category(
                    name = "Mahlzeiten", type = "default", expanded = true, items = listOf(
                        Item(id = 1, count = 2, title = "Frühstück", image = ""),
                        Item(id = 2, count = 1, title = "Mittagessen", image = ""),
                    )
                ),
                Category(
                    name = "Top 30 Zutaten", type = "chips", expanded = true, items = listOf(
                        Item(id = 3, count = 2, title = "Apfel", image = ""),
                    )
                ),
            )
        )
        /**
         * All defaults apply, so count is 0 and the categories list is empty.
         */
        val PREVIEW_EMPTY = CookbookOverview()
    }
}
