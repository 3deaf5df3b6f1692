/*
 * Renders a compact stepper: a rounded, filled pill holding a minus tap target and a plus tap
 * target with a thin white divider between them. The control holds no value of its own. Each tap
 * only reports a delta through the callback, -1 for minus and +1 for plus, so the caller keeps the
 * number and applies the change.
 */
package at.privirio.meltaria.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import at.privirio.meltaria.R
import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import at.privirio.meltaria.ui.theme.LocalSemanticColors
import at.privirio.meltaria.ui.theme.white

/**
 * The onClick callback receives the step delta rather than a new value. It defaults to a no-op, so
 * the control can be shown without any handler.
 */
@Composable
fun IncreaseDecreaseButtons(modifier: Modifier = Modifier, onClick: (Int) -> Unit = {}) {
    // The caller's modifier goes on this outer Box, not on the clipped row. Sizing or padding from
    // the caller therefore leaves the row's own fixed 30dp height unchanged and pins the row to
    // the top-start corner.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // Each button Box applies fillMaxHeight before size(40.dp), so its height stays at this
        // row's 30dp and only the 40dp width takes effect. Each tap target is therefore 40 by
        // 30dp.
        Row(
            modifier = Modifier
                .height(30.dp)
                .clip(MaterialTheme.shapes.medium)
                .background(LocalSemanticColors.current.button.tertiaryDefaultFill),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Decrease button
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .size(40.dp)
                    .clickable { onClick(-1) },
                contentAlignment = Alignment.Center,
            ) {
                // The minus icon sits centred in its target, tinted with the same semantic text
                // colour as the plus icon.
                Icon(
                    painter = painterResource(R.drawable.ic_minus),
                    contentDescription = stringResource(R.string.increase_decrease_button_less),
                    modifier = Modifier.width(14.dp),
                    tint = LocalSemanticColors.current.button.tertiaryText,
                )
            }

            // Divider
            Divider(
                modifier = Modifier
                    .height(20.dp)
                    .width(1.dp),
                color = white,
            )

            // Increase button
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .size(40.dp)
                    .clickable { onClick(1) },
                contentAlignment = Alignment.Center,
            ) {
                // Tapping this target reports +1, the mirror of the minus target's -1.
                Icon(
                    painter = painterResource(R.drawable.ic_plus),
                    contentDescription = stringResource(R.string.increase_decrease_button_more),
                    modifier = Modifier.width(14.dp),
                    tint = LocalSemanticColors.current.button.tertiaryText,
                )
            }
        }
    }
}

/**
 * Preview of the control inside the app theme, with a no-op handler.
 */
@Preview
@Composable
private fun Preview() {
    MeltaRiaTheme {
        IncreaseDecreaseButtons(
            onClick = {},
        )
    }
}
