/*
 * Response model that groups a headline with its list of recommended products.
 */
package de.meltaria.network.responses.parts

data class RecommendedProductsResponse(
    val headline: String,
    val products: List<RecommendedProductResponse>,
)
