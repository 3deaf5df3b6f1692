/*
 * Pairs a whole-number amount with a unit string that may be null.
 */
package at.privirio.meltaria.domain.model.recipe

data class Weight(
    val unit: String?,
    val value: Int,
)
