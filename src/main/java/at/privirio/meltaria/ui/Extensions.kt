/*
 * Formats a pluralised recipe-count subtitle, with the number grouped for the default locale.
 */
package at.privirio.meltaria.ui

import android.content.Context
import at.privirio.meltaria.R
import java.text.NumberFormat

fun Context.getRecipeRowsSubtitle(rows: Int) = resources.getQuantityString(
    R.plurals.title_number_recipes,
    rows,
    NumberFormat.getIntegerInstance().format(rows)
)
