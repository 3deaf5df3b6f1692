/*
 * Draws a full-screen white panel with only its top corners rounded, showing a back text button
 * that calls the dismiss callback and a headline. A preview renders it inside the app theme.
 */
package at.privirio.meltaria.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import at.privirio.meltaria.ui.previews.PreviewFullScreen
import at.privirio.meltaria.ui.previews.previewThemeColor
import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import at.privirio.meltaria.ui.theme.colorWhite

@Composable
fun Paywall(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit = { },
) {
    // The clip comes before the background so the white fill takes the rounded shape; in the other
    // order the corners would paint square.
    Box(
        modifier = modifier
            .fillMaxSize()
            .clip(
                shape = MeltaRiaTheme.shape.roundedMd.copy(
                    bottomEnd = CornerSize(0.dp),
                    bottomStart = CornerSize(0.dp),
                )
            )
            .background(colorWhite),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 25.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // With the default onDismiss, this button does nothing unless the caller supplies a
            // handler.
            TextOnlyButton(
                text = "Zurück",
                onClick = onDismiss,
            )
            HeadlineText(
                text = "Logo",
                size = HeadlineSize.H1,
            )
        }
    }
}

@PreviewFullScreen
@Composable
private fun Preview() {
    // The theme wrapper is needed because Paywall reads its corner shape from MeltaRiaTheme.shape.
    MeltaRiaTheme(previewThemeColor) {
        Paywall()
    }
}
