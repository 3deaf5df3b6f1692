/*
 * Exposes a recipe flow as a cold flow of partner flags. Each collect subscribes to the upstream
 * again and wraps the caller's collector in PartnerFlagCollector.
 */
package at.privirio.meltaria.ui.container.recipe

import at.privirio.meltaria.domain.model.recipe.Recipe
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PartnerFlagFlow(
    private val upstream: Flow<Recipe>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(PartnerFlagCollector(collector))
    }
}
