/*
 * Draws a rounded danger-coloured banner that shows an error icon followed by a message taken from
 * a StringResource. The caller's modifier comes first, so size and padding set by the caller apply
 * before the clip and background.
 */
package at.privirio.meltaria.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.AbsoluteRoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import at.privirio.meltaria.R
import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import at.privirio.meltaria.ui.theme.colorDanger50
import at.privirio.meltaria.ui.theme.colorDanger500
import at.privirio.meltaria.ui.utils.StringResource

@Composable
fun Alert(
    text: StringResource,
    modifier: Modifier = Modifier
) {
    // A 999.dp corner radius is larger than any normal banner height, so both ends become fully
    // round, pill-shaped.
    Row(
        modifier = modifier
            .clip(AbsoluteRoundedCornerShape(999.dp))
            .background(colorDanger50),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The icon has a null contentDescription, so screen readers skip it and announce only the
        // message.
        Icon(
            painter = painterResource(R.drawable.ic_error),
            contentDescription = null,
            tint = colorDanger500,
        )
        // The message is resolved through display() at composition time.
        Text(text = text.display())
    }
}

@Preview
@Composable
private fun AlertPreview() {
    MeltaRiaTheme {
    }
}
