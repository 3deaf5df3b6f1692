/*
 * Maps each Recipe to a nullable recommended-products UI state and, before emitting, writes the
 * recipe's raw product list into the shared RecipeViewModel field.
 */
package at.privirio.meltaria.ui.container.recipe

import at.privirio.meltaria.domain.model.recipe.Recipe
import at.privirio.meltaria.ui.screens.recipe.detail.components.RecommendedProductsUiState
import kotlinx.coroutines.flow.FlowCollector

class RecommendedProductsCollector<T>(
    private val collector: FlowCollector<RecommendedProductsUiState?>,
    private val model: RecipeViewModel
): FlowCollector<T> {
    override suspend fun emit(value: T) {
        val recipe = value as Recipe

        // Store the raw products on the view model before mapping them to UI state
        model.recommendedProducts = recipe.recommendedProducts?.products ?: listOf()

        // Emits null when the recipe has no recommended products; otherwise one Item per product,
        // in the same order and count.
        collector.emit(
            recipe.recommendedProducts?.let { recommendedProducts ->
                RecommendedProductsUiState(
                    headline = recommendedProducts.headline,
                    items = recommendedProducts.products.map { product ->
                        RecommendedProductsUiState.Item(
                            image = product.image,
                            headline = product.headline,
                            text = product.text
                        )
                    }
                )
            }
        )
    }
}
