package at.privirio.meltaria.extensions

import android.content.Context
import androidx.compose.ui.unit.Dp

/**
 * Converts the passed number of dp units to pixels in the display metrics of the receiver.
 *
 * @param dp the number of dp units.
 */
fun Context.toPx(dp: Dp): Float {
    // density is pixels per dp, e.g. density 2.0 turns 16 dp into 32 px.
    return this.resources.displayMetrics.run { density * dp.value }
}
