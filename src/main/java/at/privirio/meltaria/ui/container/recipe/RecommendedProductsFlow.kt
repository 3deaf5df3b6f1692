/*
 * Exposes the recommended products of a Recipe flow as a nullable UI-state flow, passing the view
 * model through so each collected recipe also updates its recommendedProducts.
 */
package at.privirio.meltaria.ui.container.recipe

import at.privirio.meltaria.domain.model.recipe.Recipe
import at.privirio.meltaria.ui.screens.recipe.detail.components.RecommendedProductsUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RecommendedProductsFlow(
    private val flow: Flow<Recipe>,
    private val model: RecipeViewModel
): Flow<RecommendedProductsUiState?> {
    /**
     * Every collection writes model.recommendedProducts, so concurrent collectors all write the
     * same field.
     */
    override suspend fun collect(collector: FlowCollector<RecommendedProductsUiState?>) {
        flow.collect(
            RecommendedProductsCollector(
                collector = collector,
                model = model
            )
        )
    }
}
