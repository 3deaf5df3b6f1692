/*
 * Converts each incoming Recipe's partnerProducts section into a RecipePartnerProductsUiState for
 * the wrapped collector.
 */
package at.privirio.meltaria.ui.container.recipe

import at.privirio.meltaria.domain.model.recipe.Recipe
import at.privirio.meltaria.ui.screens.recipe.detail.components.RecipePartnerProductsUiState

import kotlinx.coroutines.flow.FlowCollector

class PartnerProductsCollector<T>(
    private val collector: FlowCollector<RecipePartnerProductsUiState?>
) : FlowCollector<T> {

    /**
     * A recipe without partnerProducts emits null instead of being skipped, and headline and items
     * are copied over unchanged.
     */
    override suspend fun emit(value: T) = (value as Recipe).let { recipe ->
        collector.emit(recipe.partnerProducts?.let { section ->
            RecipePartnerProductsUiState(
                headline = section.headline,
                items = section.items,
            )
        })
    }
}
