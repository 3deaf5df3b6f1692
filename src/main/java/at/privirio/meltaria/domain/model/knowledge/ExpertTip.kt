/*
 * Holds one expert tip's metadata and author, with its body stored as a list of UI blocks taken
 * from the network response model.
 */
package at.privirio.meltaria.domain.model.knowledge

import at.privirio.meltaria.domain.model.recipe.Author
import de.meltaria.network.responses.UserInterfaceResponse

data class ExpertTip(
    val id: Int,
    val isPremium: Boolean,
    val author: Author,
    val title: String,
    val url: String,
    val blocks: List<UserInterfaceResponse.Block>
)
