/*
 * Turns a recipe flow into a boolean flow: for each recipe, three comments give false and four
 * give true.
 */
package at.privirio.meltaria.ui.container.recipe

import at.privirio.meltaria.domain.model.recipe.Recipe
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HasManyCommentsFlow(private val flow: Flow<Recipe>) : Flow<Boolean> {
   override suspend fun collect(collector: FlowCollector<Boolean>) {
      flow.collect(HasManyCommentsFlowCollector(collector))
   }
}
