/*
 * Exposes a recipe flow as a Boolean flow: collecting it collects the upstream recipes through an
 * AdvertisementCollector, which emits one flag per recipe.
 */
package at.privirio.meltaria.ui.container.recipe

import at.privirio.meltaria.domain.model.recipe.Recipe

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AdvertisementFlow(
    private val flow: Flow<Recipe>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) =
        flow.collect(
            AdvertisementCollector(collector)
        )
}
