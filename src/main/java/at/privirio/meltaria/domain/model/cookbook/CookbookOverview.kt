package at.privirio.meltaria.domain.model.cookbook

/**
 * Defaults build an empty overview; count is stored, not summed from categories.
 */
data class CookbookOverview(
    val count: Int = 0,
    val categories: List<Category> = emptyList(),
) {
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
}
