/*
 * Describes an important-info section: a headline backed by a string resource by default, and a
 * list of items that starts empty.
 */
package at.privirio.meltaria.ui.screens.recipe.detail.components

import at.privirio.meltaria.R
import at.privirio.meltaria.ui.utils.StringResource

data class RecipeImportantInfoUiState(
    val headline: StringResource = StringResource.Id(R.string.recipe_important_info),
    val items: List<Item> = emptyList()
) {
    /**
     * Items hold plain strings, not resources.
     */
    data class Item(
        val headline: String,
        val text: String,
    )
}
