/*
 * One labelled nutritional value under a key; amount, unit, rating and basic flag may be null.
 */
package de.meltaria.network.responses.parts

data class NutritionalValueResponse(
        val key: String,
        val label: String,
        val value: Double? = null,
        val unit: String? = null,
        val rating: Int? = null,
        val isBasic: Boolean? = null
)
