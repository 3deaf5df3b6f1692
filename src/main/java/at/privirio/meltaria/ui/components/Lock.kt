/*
 * Draws a white lock icon centred in a dark gray circle whose size comes from LockSize: a 40 dp
 * circle with a 22 dp wide icon for LARGE, or 20 dp with 11 dp for SMALL. The outer Box takes the
 * caller's modifier, so placement applies around the circle, which keeps its fixed size. Two
 * previews render each size inside the app theme.
 */
package at.privirio.meltaria.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import at.privirio.meltaria.R
import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import at.privirio.meltaria.ui.theme.colorGray900
import at.privirio.meltaria.ui.theme.colorWhite

@Composable
fun Lock(
    modifier: Modifier = Modifier,
    size: LockSize = LockSize.LARGE,
    description: String? = null,
) {
    // Only this wrapper gets the caller's modifier, so it cannot resize the circle set below.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier,
    ) {
        // Clip comes before background, so the gray fill is drawn as a circle rather than a
        // square.
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .size(
                    when (size) {
                        LockSize.LARGE -> 40.dp
                        LockSize.SMALL -> 20.dp
                    }
                )
                .clip(CircleShape)
                .background(colorGray900),
        ) {
            // With the default null description, accessibility services treat the icon as
            // decorative.
            Icon(
                painter = painterResource(R.drawable.ic_lock),
                contentDescription = description,
                tint = colorWhite,
                modifier = Modifier
                    .width(
                        when (size) {
                            // In both sizes the icon width is a little over half the circle
                            // diameter: 22 of 40, 11 of 20.
                            LockSize.LARGE -> 22.dp
                            LockSize.SMALL -> 11.dp
                        }
                    ),
            )
        }
    }
}

@Composable
@Preview(name = "Large")
private fun LockLargePreview() {
    MeltaRiaTheme {
        // Uses the defaults, LARGE size and no description.
        Lock()
    }
}

@Composable
@Preview(name = "Small")
private fun LockSmallPreview() {
    MeltaRiaTheme {
        Lock(size = LockSize.SMALL)
    }
}
