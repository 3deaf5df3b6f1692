/*
 * Forwards the aspect ratio of each incoming Recipe's image, which may be null, to the wrapped
 * collector, one value per recipe.
 */
package at.privirio.meltaria.ui.container.recipe

import at.privirio.meltaria.domain.model.recipe.Recipe

import kotlinx.coroutines.flow.FlowCollector

class AspectRatioCollector<T>(
    private val collector: FlowCollector<Float?>
) : FlowCollector<T> {

    override suspend fun emit(value: T) = (value as Recipe).let {
        collector.emit(
            value = it.image.aspectRatio,
        )
    }
}
