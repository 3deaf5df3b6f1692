/*
 * Groups products under one shared headline, each with its own headline, image, text and
 * network-layer link.
 */
package at.privirio.meltaria.domain.model.recipe

import de.meltaria.network.responses.parts.LinkResponse

data class RecommendedProducts(
  val headline: String,
  val products: List<Product>
) {
  data class Product(val headline: String, val image: Image, val text: String, val link: LinkResponse)
}
