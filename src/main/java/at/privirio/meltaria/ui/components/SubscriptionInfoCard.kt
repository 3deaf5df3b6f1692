/*
 * Draws a card that stacks a title over a smaller subline, both resolved through
 * StringResource.display(), on a white, rounded, shadowed surface. The Box builds that surface and
 * the Column lays the two texts top-left inside it; Preview shows one card with sample strings
 * inside the app theme.
 */
package at.privirio.meltaria.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp

import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import at.privirio.meltaria.ui.theme.white
import at.privirio.meltaria.ui.utils.StringResource

@Composable
fun SubscriptionInfoCard(
    title: StringResource,
    subline: StringResource,
    modifier: Modifier = Modifier
) {
    val shape = MaterialTheme.shapes.medium
    val padding = 15.dp
    Box(
        modifier = Modifier
            .shadow(elevation = MeltaRiaTheme.elevation.sm, shape = shape)
            .clip(shape)
            .background(color = white)
            .padding(padding)
            .then(modifier),
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title.display(),
                color = MeltaRiaTheme.colors.text.primary,
                style = MeltaRiaTheme.typography.sm.medium
            )

            // This gives a 4.dp gap between title and subline.
            Spacer(Modifier.height(2.dp * 2))

            Text(
                text = subline.display(),
                color = MeltaRiaTheme.colors.text.main,
                style = MeltaRiaTheme.typography.xs.regular
            )
        }
    }
}

@Composable
private fun Preview() {
    // The card reads its colors, type styles and elevation from MeltaRiaTheme, so it is wrapped in
    // it here.
    MeltaRiaTheme {
        SubscriptionInfoCard(
            title = StringResource.Text("Title"),
            subline = StringResource.Text("Subline"),
        )
    }
}
