/*
 * Returns the value of the first entry in kcal or cal. as a truncated Int, or 0 if there is none.
 */
package at.privirio.meltaria.ui.utils

import at.privirio.meltaria.domain.model.recipe.NutritionalValue

fun List<NutritionalValue>.getCal(): Int = firstOrNull { it.unit == "kcal" || it.unit == "cal." }?.value?.toInt() ?: 0
