/*
 * Describes one ingredient. Only id is required and every other field defaults to null, so callers
 * must handle any missing amount, unit or name.
 */
package at.privirio.meltaria.domain.model.recipe

data class Ingredient(
    val id: Int,
    val amount: Double? = null,
    val unit: String? = null,
    val unitPlural: String? = null,
    val unitPluralRule: Int? = null,
    val prefix: String? = null,
    val name: String? = null,
    val namePlural: String? = null,
    val suffix: String? = null,
)
