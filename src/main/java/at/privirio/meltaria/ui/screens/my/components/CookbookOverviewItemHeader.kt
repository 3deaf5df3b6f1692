/*
 * Renders a full-width clickable header row: a restaurant icon, the uppercased title, an optional
 * count and an arrow whose rotation animates to a value picked by the arrow variant. The boolean
 * overload turns its expanded flag into the Expanded or Closed variant and passes onExpand on as
 * the click handler. The other overload, whose variant defaults to Button, builds the row. A
 * private preview wraps one header in the theme.
 */
package at.privirio.meltaria.ui.screens.my.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import at.privirio.meltaria.R
import at.privirio.meltaria.ui.previews.previewThemeColor
import at.privirio.meltaria.ui.theme.MeltaRiaTheme

@Composable
fun CookbookOverviewItemHeader(title: String, onExpand: () -> Unit, expanded: Boolean) {
    // The count is left null here, so headers built from an expanded flag never show a count.
    CookbookOverviewItemHeader(
        title = title, onClick = onExpand, variant = if (expanded) {
            ArrowVariant.Expanded
        } else {
            ArrowVariant.Closed
        }
    )
}

@Composable
fun CookbookOverviewItemHeader(
    title: String, count: Int? = null, onClick: () -> Unit, variant: ArrowVariant = ArrowVariant.Button
) {
    // Arrow rotation in degrees for each variant
    val targetRotation = remember(variant) {
        // Variants map to fixed angles: Closed 0, Expanded 180 and Button -90 degrees.
        when (variant) {
            ArrowVariant.Closed -> 0f
            ArrowVariant.Expanded -> 180f
            ArrowVariant.Button -> -90f
        }
    }
    // When the variant changes, the angle animates from its current value to the new target. Going
    // from Closed to Expanded, for example, turns the arrow through 180 degrees instead of
    // snapping.
    val rotation by animateFloatAsState(targetRotation)

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 15.dp, vertical = 16.5.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_restaurant),
            contentDescription = null,
            modifier = Modifier.size(18.dp),
        )
        Spacer(modifier = Modifier.width(10.dp))
        Text(
            text = title.uppercase(),
            modifier = Modifier.weight(1f),
            style = MeltaRiaTheme.typography.sm.mediumUppercase
        )

        // The count and its 6 dp spacers on each side appear only when a count is given. A count
        // of 0 still shows "0".
        if (count != null) {
            Spacer(modifier = Modifier.width(6.dp))
            Text(
                text = count.toString(),
                color = MeltaRiaTheme.colors.text.subtle,
                style = MeltaRiaTheme.typography.xs.regular
            )
            Spacer(modifier = Modifier.width(6.dp))
        }

        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_down),
            contentDescription = null,
            modifier = Modifier.rotate(rotation),
            tint = MeltaRiaTheme.colors.button.textDefault,
        )
    }
}

@Composable
private fun CookbookOverviewItemHeaderPreview() {
    MeltaRiaTheme(previewThemeColor) {
        // No variant is passed, so the preview uses the Button arrow at -90 degrees.
        CookbookOverviewItemHeader(title = "Frühstück", count = 5, onClick = {})
    }
}
