package at.privirio.meltaria.ui.container.recipe

import at.privirio.meltaria.domain.model.recipe.Recipe
import at.privirio.meltaria.domain.model.recipe.RecipeTeaser
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each collection collects the source flow again and emits that recipe's related teasers.
 */
class RelatedRecipesFlow(private val flow: Flow<Recipe>) : Flow<List<RecipeTeaser>> {
   override suspend fun collect(collector: FlowCollector<List<RecipeTeaser>>) {
      flow.collect(RelatedRecipesFlowCollector(collector))
   }
}
