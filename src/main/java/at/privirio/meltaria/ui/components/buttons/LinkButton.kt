/*
 * Draws a tappable text label with a thin rule beneath it, styled with the theme's link colors,
 * and previews it inside the theme. The column measures its width from its children, so the rule
 * spans the label's width rather than the parent's.
 */
package at.privirio.meltaria.ui.components.buttons

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import at.privirio.meltaria.ui.previews.previewThemeColor
import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import at.privirio.meltaria.ui.utils.StringResource
import at.privirio.meltaria.ui.utils.toStringResource

@Composable
fun LinkButton(text: StringResource, onClick: () -> Unit, modifier: Modifier = Modifier) {
    Column(
        modifier = Modifier
            .clickable(onClick = onClick)
            .width(IntrinsicSize.Max)
            .then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = text.display(),
            modifier = Modifier,
            color = MeltaRiaTheme.colors.link.text,
            style = MeltaRiaTheme.typography.sm.medium,
        )
        // An 8 dp gap separates the text from the 1 dp underline.
        Spacer(Modifier.height(8.dp))
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp),
            color = MeltaRiaTheme.colors.link.stroke,
        )
    }
}

@Preview
@Composable
private fun Preview() {
    // LinkButton reads MeltaRiaTheme colors and typography, so the preview has to be wrapped in
    // the theme.
    MeltaRiaTheme(previewThemeColor) {
        LinkButton(text = "This is a link button".toStringResource(), onClick = { })
    }
}
