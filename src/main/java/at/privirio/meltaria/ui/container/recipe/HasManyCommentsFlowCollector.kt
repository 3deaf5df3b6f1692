package at.privirio.meltaria.ui.container.recipe

import at.privirio.meltaria.domain.model.recipe.Recipe
import kotlinx.coroutines.flow.FlowCollector

// Emits whether the recipe has more than three comments.
class HasManyCommentsFlowCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Recipe> {
   override suspend fun emit(value: Recipe) {
      // Strictly greater: exactly three comments gives false, four gives true.
      collector.emit(value.comments.size > 3)
   }
}
