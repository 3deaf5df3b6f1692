/*
 * Wraps a Recipe flow so that collecting it yields one tip list per recipe, built by
 * PreparationTipsCollector.
 */
package at.privirio.meltaria.ui.container.recipe

import at.privirio.meltaria.domain.model.recipe.Recipe
import at.privirio.meltaria.ui.screens.recipe.detail.components.RecipePreparationTip
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PreparationTipsFlow(private val flow: Flow<Recipe>): Flow<List<RecipePreparationTip>> {
    override suspend fun collect(collector: FlowCollector<List<RecipePreparationTip>>) {
        // Nothing runs until collect is called, and each call collects the upstream again.
        flow.collect(
            PreparationTipsCollector(
                collector = collector
            )
        )
    }
}
