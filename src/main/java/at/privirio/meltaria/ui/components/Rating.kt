/*
 * Draws star ratings in Compose: a read-only row of small stars with an optional count, and a row
 * of tappable larger stars that reports a chosen rating. Both lay out max stars left to right and
 * tint the first value stars with the active color. Neither keeps state, so the caller holds value
 * and feeds back what onChange reports.
 */
package at.privirio.meltaria.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import at.privirio.meltaria.R
import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import at.privirio.meltaria.ui.theme.colorGray400
import at.privirio.meltaria.ui.theme.colorGray600
import at.privirio.meltaria.ui.theme.colorOrange500

import kotlin.Pair

@Composable
fun RatingDisplay(
    value: Int,
    modifier: Modifier = Modifier,
    colorActive: Color = colorOrange500,
    colorInactive: Color = colorGray400,
    max: Int = 5,
    count: Int? = null,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Stars at index below value are active, so value 3 with max 5 tints indexes 0 to 2 active
        // and 3 to 4 inactive; a value of zero or less leaves all inactive, and max of zero or
        // less draws none.
        for (i in 0 until max) {
            Icon(
                painter = painterResource(R.drawable.ic_star_filled),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = if (i < value) colorActive else colorInactive
            )
        }
        // A null count drops both spacer and text, while 0 still shows "(0)".
        count?.let {
           Spacer(Modifier.width(3.dp))
           Text(
               text = "($count)",
               color = colorGray600,
               style = MeltaRiaTheme.typography.sm.regular
           )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun Preview(@PreviewParameter(provider = RatingPreviewStateProvider::class) state: Pair<Int,Int>) {
    MeltaRiaTheme {
        RatingDisplay(
            value = state.first,
            count = state.second
        )
    }
}


@Composable
fun RatingControl(
    value: Int,
    onChange: (Int) -> Unit,
    modifier: Modifier = Modifier,
    colorActive: Color = colorOrange500,
    colorInactive: Color = colorGray400,
    max: Int = 5,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        for (i in 0 until max) {
            // Star index i reports i + 1, so reported values run from 1 to max, and tapping the
            // current top star reports the same value again.
            IconButton(onClick = { onChange(i + 1) }) {
                Icon(
                    painter = painterResource(
                        if (i < value) {
                            R.drawable.ic_star_filled
                        } else {
                            R.drawable.ic_star_border
                        }
                    ),
                    contentDescription = null,
                    modifier = Modifier.size(30.dp),
                    tint = if (i < value) colorActive else colorInactive
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun RatingControlPreview() {
    MeltaRiaTheme {
        RatingControl(
            value = 4,
            onChange = {}
        )
    }
}
