/*
 * Renders one tappable list row for a cookbook overview, showing a cropped thumbnail loaded from
 * the image string, the title, and the count followed by a chevron. The caller's modifier goes on
 * an outer Box. The inner fixed-height Row handles clipping, click handling and the fill, so a tap
 * anywhere on the row calls onClick.
 */
package at.privirio.meltaria.ui.screens.my.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import at.privirio.meltaria.R
import at.privirio.meltaria.ui.components.OverlineSize
import at.privirio.meltaria.ui.components.OverlineText
import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import at.privirio.meltaria.ui.theme.LocalSemanticColors
import coil.compose.AsyncImage

/**
 * onClick defaults to an empty lambda, so the row still shows press feedback but does nothing
 * unless a handler is passed; count is shown as plain decimal text, for example 12 becomes "12".
 */
@Composable
fun CookbookOverviewListItem(
    image: String, title: String, count: Int, modifier: Modifier = Modifier, onClick: () -> Unit = {}
) {
    // The Box only takes the caller's modifier, so outside sizing or padding wraps the Row without
    // changing its own clip or click area.
    Box(modifier = modifier) {
        // clip comes before clickable and background, so the press feedback and the fill both stay
        // inside the medium shape; spacedBy puts 20dp between the thumbnail, the title and the
        // right section.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(64.dp)
                .clip(MaterialTheme.shapes.medium)
                .clickable { onClick() }
                .background(LocalSemanticColors.current.button.tertiaryDefaultFill),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(20.dp),
        ) {

            // Thumbnail
            AsyncImage(
                model = image,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxHeight()
                    .aspectRatio(8.5f / 6.4f)
                    .background(LocalSemanticColors.current.button.tertiaryText),
                contentScale = ContentScale.Crop,
            )

            // weight(1f) gives the title whatever width is left after the thumbnail, the two 20dp
            // gaps and the right section. At 64dp tall with an 8.5:6.4 aspect ratio, the thumbnail
            // is about 85dp wide.
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                style = MeltaRiaTheme.typography.sm.regular,
            )

            // Right section: Count + Chevron
            Row(
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(end = 20.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // Right section is wrapContentWidth with 20dp end padding, so it stays just wide
                // enough for the count and chevron.
                OverlineText(
                    text = count.toString(),
                    size = OverlineSize.XS,
                    color = LocalSemanticColors.current.text.main
                )

                // Keeps a fixed 6dp gap between the count text and the chevron.
                Spacer(Modifier.width(6.dp))

                // The chevron is decorative with no content description, since the whole row
                // handles the tap.
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_right),
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = LocalSemanticColors.current.button.tertiaryText,
                )
            }

        }
    }
}

/**
 * Private, so this preview is only usable from this file.
 */
@Preview(showBackground = true)
@Composable
private fun CookbookOverviewListItemPreview() {
    MeltaRiaTheme {
    }
}
