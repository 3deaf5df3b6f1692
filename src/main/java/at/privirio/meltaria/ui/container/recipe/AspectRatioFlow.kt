package at.privirio.meltaria.ui.container.recipe

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that forwards every upstream value through [AspectRatioCollector], which maps it to the
 * image's aspect ratio (null included).
 */
class AspectRatioFlow(
    private val upstream: Flow<*>
) : Flow<Float?> {

    override suspend fun collect(collector: FlowCollector<Float?>) {
        // Each call collects upstream anew, so separate collectors repeat upstream work and share
        // nothing.
        upstream.collect(AspectRatioCollector<Any?>(collector))
    }
}
