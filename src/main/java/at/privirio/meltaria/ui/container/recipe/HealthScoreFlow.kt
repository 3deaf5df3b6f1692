/*
 * Turns a recipe flow into a flow of health scores, and each collect call collects the upstream
 * flow again through a HealthScoreCollector.
 */
package at.privirio.meltaria.ui.container.recipe

import at.privirio.meltaria.domain.model.recipe.Recipe

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HealthScoreFlow(
    private val flow: Flow<Recipe>
) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) =
        flow.collect(
            HealthScoreCollector(collector)
        )
}
