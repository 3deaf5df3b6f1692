/*
 * Exposes a recipe flow as a flow of author lists, emitting one list for each recipe the source
 * emits.
 */
package at.privirio.meltaria.ui.container.recipe

import at.privirio.meltaria.domain.model.recipe.Recipe
import at.privirio.meltaria.ui.screens.recipe.detail.components.RecipeAuthor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AuthorsFlow(private val flow: Flow<Recipe>) : Flow<List<RecipeAuthor>> {
   override suspend fun collect(collector: FlowCollector<List<RecipeAuthor>>) {
      // Each call to collect starts its own collection of the source flow.
      flow.collect(AuthorsFlowCollector(collector))
   }
}
