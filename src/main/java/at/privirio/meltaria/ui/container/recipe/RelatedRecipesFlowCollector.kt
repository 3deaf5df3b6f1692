/*
 * Forwards each recipe's related recipe teasers unchanged to a collector of teaser lists, so a
 * recipe with none yields an empty list.
 */
package at.privirio.meltaria.ui.container.recipe

import at.privirio.meltaria.domain.model.recipe.Recipe
import at.privirio.meltaria.domain.model.recipe.RecipeTeaser
import kotlinx.coroutines.flow.FlowCollector

class RelatedRecipesFlowCollector(private val collector: FlowCollector<List<RecipeTeaser>>) : FlowCollector<Recipe> {
   override suspend fun emit(value: Recipe) {
      collector.emit(value.relatedRecipes)
   }
}
