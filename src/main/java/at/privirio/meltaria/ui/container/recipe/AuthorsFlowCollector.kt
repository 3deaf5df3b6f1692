/*
 * Converts each incoming recipe into author UI models and forwards the list to the wrapped
 * collector, suspending until the downstream collector returns.
 */
package at.privirio.meltaria.ui.container.recipe

import at.privirio.meltaria.domain.model.recipe.Recipe
import at.privirio.meltaria.ui.screens.recipe.detail.components.RecipeAuthor
import kotlinx.coroutines.flow.FlowCollector

// Maps each recipe to the UI models of its authors.
class AuthorsFlowCollector(private val collector: FlowCollector<List<RecipeAuthor>>) : FlowCollector<Recipe> {
   override suspend fun emit(value: Recipe) {
      // An author without an image gets an empty URL, and a recipe with no authors emits an empty
      // list.
      collector.emit(value.authors.map { author ->
         RecipeAuthor(
            author.image?.url ?: "",
            author.name,
            author.academicDegree,
            author.shortDescription
         )
      })
   }
}
