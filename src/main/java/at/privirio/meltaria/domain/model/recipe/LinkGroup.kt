/*
 * Holds a titled group of links and keeps them in list order.
 */
package at.privirio.meltaria.domain.model.recipe

data class LinkGroup(
    val title: String,
    val links: List<Link>
)
