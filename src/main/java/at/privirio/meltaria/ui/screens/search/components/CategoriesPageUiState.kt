/*
 * Holds the ordered section list that CategoriesPage renders, empty by default.
 */
package at.privirio.meltaria.ui.screens.search.components

data class CategoriesPageUiState(
    val sections: List<CategorySectionUiState> = listOf()
)
