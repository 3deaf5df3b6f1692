/*
 * Wraps a recipe flow so that collectors receive each recipe's comment list, handing the
 * per-recipe work to CommentsFlowCollector.
 */
package at.privirio.meltaria.ui.container.recipe

import at.privirio.meltaria.domain.model.recipe.Comment
import at.privirio.meltaria.domain.model.recipe.Recipe
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CommentsFlow(private val flow: Flow<Recipe>) : Flow<List<Comment>> {
   override suspend fun collect(collector: FlowCollector<List<Comment>>) {
      flow.collect(CommentsFlowCollector(collector))
   }
}
