/*
 * Wraps collection sections kept as network-response objects; the list has no default and must be
 * passed in.
 */
package at.privirio.meltaria.domain.model.search

import de.meltaria.network.responses.RecipeCollectionsSectionResponse

data class RecipeCollectionSections(
    val sections: List<RecipeCollectionsSectionResponse>
)
