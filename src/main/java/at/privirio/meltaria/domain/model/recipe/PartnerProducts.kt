/*
 * Holds a headline over a list of products; the outer class is a plain class, so it has no
 * generated equals or copy.
 */
package at.privirio.meltaria.domain.model.recipe

import de.meltaria.network.responses.parts.LinkResponse

class PartnerProducts(
    val headline: String,
    val items: List<Product>

) {
    /**
     * Unlike PartnerAd, each product's link is required, and preparation time is whole minutes.
     */
    data class Product(
        val id: Int,
        val image: Image,
        val kicker: String?,
        val link: LinkResponse,
        val calories: NutritionalValue,
        val preparationTimeInMinutes: Int,
        val title: String,
        val weight: Weight,
    )
}
