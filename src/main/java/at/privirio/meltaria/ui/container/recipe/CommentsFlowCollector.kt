/*
 * Forwards each recipe's comment list unchanged, so a recipe with no comments produces an empty
 * list downstream.
 */
package at.privirio.meltaria.ui.container.recipe

import at.privirio.meltaria.domain.model.recipe.Comment
import at.privirio.meltaria.domain.model.recipe.Recipe
import kotlinx.coroutines.flow.FlowCollector

class CommentsFlowCollector(private val collector: FlowCollector<List<Comment>>) : FlowCollector<Recipe> {
   override suspend fun emit(value: Recipe) {
      collector.emit(value.comments)
   }
}
