package at.privirio.meltaria.ui.container.recipe

import at.privirio.meltaria.domain.model.recipe.Recipe
import at.privirio.meltaria.domain.model.recipe.Video

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that maps each emitted [Recipe] to its premium video and passes it downstream.
 */
class PremiumVideoCollector<T>(
    private val downstream: FlowCollector<Video?>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Any value other than a non-null Recipe makes this cast throw, ending collection with
        // that exception.
        val recipe = value as Recipe
        downstream.emit(recipe.premiumVideo)
    }
}
