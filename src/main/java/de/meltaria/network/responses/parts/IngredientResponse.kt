/*
 * Describes one ingredient as an id plus optional amount, unit with plural forms, prefix, name
 * with plural, and suffix, each defaulting to null.
 */
package de.meltaria.network.responses.parts

data class IngredientResponse(
    val id: Int,
    val amount: Double? = null,
    val unit: String? = null,
    val unitPlural: String? = null,
    val unitPluralRule: Int? = null,
    val prefix: String? = null,
    val name: String? = null,
    val namePlural: String? = null,
    val suffix: String? = null
)
