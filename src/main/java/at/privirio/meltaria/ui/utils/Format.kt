/*
 * Formats numbers and recipe ingredients for display, scaling amounts by a portions factor and
 * picking singular or plural unit and name forms.
 */
package at.privirio.meltaria.ui.utils

import at.privirio.meltaria.domain.model.recipe.Ingredient

import java.text.DecimalFormat

/**
 * Groups thousands and keeps up to two decimals, e.g. 1234.567 becomes "1,234.57" with English
 * symbols.
 */
val dec = DecimalFormat("#,###.##")

fun Double.format(): String = dec.format(this)

fun Int.format(): String = toDouble().format()

fun Ingredient.formatAmount(portions: Float): String {
    // Ingredients without an amount show nothing.
    val amount = this.amount ?: return ""
    val scaledAmount = amount * portions
    // Only an exact scaled amount of 1.0 takes the singular unit: 0.5 × 2 gives `unit`, while 0.5
    // × 3 gives `unitPlural`.
    val unit = if (scaledAmount == 1.0) this.unit else this.unitPlural
    return "${dec.format(scaledAmount)} ${unit ?: ""}"
}

fun Ingredient.formatName(portions: Float) = run {
    val scaledAmount = (this.amount ?: 0.0) * portions
    ((if (this.unit == null) {
        if (scaledAmount == 1.0) this.name ?: "" else this.namePlural ?: ""
    } else {
        when (this.unitPluralRule) {
            1 -> this.name ?: ""
            else -> this.namePlural ?: ""
        }
    }).let { name ->
        ((if (!prefix.isNullOrBlank()) "$prefix " else "") +
                name + (if (!suffix.isNullOrBlank()) " $suffix" else ""))
    })
}
