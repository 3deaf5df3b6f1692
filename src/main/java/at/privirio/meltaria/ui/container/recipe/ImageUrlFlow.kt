/*
 * Presents a recipe flow as a flow of nullable image urls by collecting the upstream through an
 * ImageUrlCollector on every collect call.
 */
package at.privirio.meltaria.ui.container.recipe

import at.privirio.meltaria.domain.model.recipe.Recipe

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ImageUrlFlow(
    private val flow: Flow<Recipe>
) : Flow<String?> {

    override suspend fun collect(collector: FlowCollector<String?>) =
        flow.collect(
            ImageUrlCollector(collector)
        )
}
