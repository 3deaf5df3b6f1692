/*
 * Pager page size equal to a fraction of the available space plus half the spacing; 0.8 of 1000 px
 * with 16 px spacing gives 808.
 */
package at.privirio.meltaria.ui.utils

import androidx.compose.foundation.pager.PageSize
import androidx.compose.ui.unit.Density

import kotlin.math.roundToInt

class FractionPageSize(val fraction: Float) : PageSize {
    override fun Density.calculateMainAxisPageSize(availableSpace: Int, pageSpacing: Int): Int {
        return (availableSpace * fraction).roundToInt() + pageSpacing / 2
    }
}
