/*
 * Holds one nutrition entry whose value, unit, rating and key may each be null.
 */
package at.privirio.meltaria.domain.model.recipe

data class NutritionalValue(
    val label: String,
    val value: Double? = null,
    val unit: String? = null,
    val rating: Int? = null,
    val key: String? = null
)
