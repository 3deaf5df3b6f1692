/*
 * Gives a serving count with singular and plural forms of its unit.
 */
package at.privirio.meltaria.domain.model.recipe

data class Servings(
  val measurement: Int,
  val servingUnit: String,
  val servingUnitPlural: String
)
