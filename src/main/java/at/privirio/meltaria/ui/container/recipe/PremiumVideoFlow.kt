package at.privirio.meltaria.ui.container.recipe

import at.privirio.meltaria.domain.model.recipe.Video

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow of the premium videos of the recipes emitted by [upstream].
 */
class PremiumVideoFlow(
    private val upstream: Flow<*>
) : Flow<Video?> {

    override suspend fun collect(collector: FlowCollector<Video?>) {
        // Upstream is untyped, so a non-Recipe value fails during collection, not when this flow
        // is built.
        upstream.collect(PremiumVideoCollector<Any?>(collector))
    }
}
