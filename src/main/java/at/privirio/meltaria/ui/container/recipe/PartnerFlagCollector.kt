/*
 * Adapts a recipe stream into a Boolean stream by forwarding one partner flag to the wrapped
 * collector for each recipe it receives.
 */
package at.privirio.meltaria.ui.container.recipe

import at.privirio.meltaria.domain.model.recipe.Recipe
import kotlinx.coroutines.flow.FlowCollector

// Emits true when the recipe carries any partner content
internal class PartnerFlagCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<Recipe> {
    override suspend fun emit(value: Recipe) {
        // The flag is false only when all four partner fields are null, so a single non-null field
        // makes it true.
        collector.emit(
            listOf(
                value.partnerInfo,
                value.partnerAd,
                value.partnerRecipes,
                value.partnerProducts,
            ).any { it != null },
        )
    }
}
