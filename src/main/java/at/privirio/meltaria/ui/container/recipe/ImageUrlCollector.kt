/*
 * Forwards each incoming Recipe's image url, which may be null, to the wrapped collector, one
 * emission per recipe.
 */
package at.privirio.meltaria.ui.container.recipe

import at.privirio.meltaria.domain.model.recipe.Recipe

import kotlinx.coroutines.flow.FlowCollector

class ImageUrlCollector<T>(
    private val collector: FlowCollector<String?>
) : FlowCollector<T> {

    override suspend fun emit(value: T) = (value as Recipe).let {
        collector.emit(
            value = it.image.url,
        )
    }
}
