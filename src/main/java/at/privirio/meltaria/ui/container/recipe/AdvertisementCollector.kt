/*
 * Maps each Recipe reaching this collector to its isAdvertisement flag and passes that Boolean on
 * to the wrapped collector.
 */
package at.privirio.meltaria.ui.container.recipe

import at.privirio.meltaria.domain.model.recipe.Recipe

import kotlinx.coroutines.flow.FlowCollector

class AdvertisementCollector<T>(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<T> {

    override suspend fun emit(value: T) = (value as Recipe).let {
        collector.emit(
            value = it.isAdvertisement,
        )
    }
}
