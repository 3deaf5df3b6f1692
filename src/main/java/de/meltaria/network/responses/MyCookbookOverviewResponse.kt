/*
 * Nested cookbook overview, in which groups hold categories and each category has a count and an
 * optional image.
 */
package de.meltaria.network.responses

import de.meltaria.network.responses.parts.ImageResponse

/**
 * Every field here and in the nested classes has a default, so calling the class with no arguments
 * gives an empty overview.
 */
data class MyCookbookOverviewResponse(val categoryGroups: List<CategoryGroup> = listOf(), val count: Int = 0) {

    /**
     * If not supplied, type is "default" and isExpanded is false.
     */
    data class CategoryGroup(
            val categories: List<Category> = listOf(),
            val name: String = "",
            val type: String = "default",
            val isExpanded: Boolean = false
    ) {

        data class Category(
                val categoryId: Int = 0,
                val count: Int = 0,
                val image: ImageResponse? = null,
                val title: String = ""
        )
    }
}
