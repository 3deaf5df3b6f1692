/*
 * Passes each incoming Recipe's healthScore, as an Int, to the wrapped collector, emitting once
 * for every recipe received.
 */
package at.privirio.meltaria.ui.container.recipe

import at.privirio.meltaria.domain.model.recipe.Recipe

import kotlinx.coroutines.flow.FlowCollector

class HealthScoreCollector<T>(
    private val collector: FlowCollector<Int>
) : FlowCollector<T> {

    override suspend fun emit(value: T) = (value as Recipe).let {
        collector.emit(
            value = it.healthScore,
        )
    }
}
