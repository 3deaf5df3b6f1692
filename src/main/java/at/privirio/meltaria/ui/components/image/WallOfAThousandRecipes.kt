/*
 * Draws the search_background drawable as a decorative image sized by the caller, with a themed
 * preview.
 */
package at.privirio.meltaria.ui.components.image

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import at.privirio.meltaria.R
import at.privirio.meltaria.ui.previews.previewThemeColor
import at.privirio.meltaria.ui.theme.MeltaRiaTheme

@Composable
fun WallOfAThousandRecipes(modifier: Modifier = Modifier) {
    // ContentScale.Crop fills the modifier's bounds while keeping the aspect ratio, cutting off
    // whatever overflows.
    Image(
        painter = painterResource(id = R.drawable.search_background),
        contentDescription = null,
        modifier = modifier,
        contentScale = ContentScale.Crop
    )
}

@Composable
@PreviewLightDark
private fun Preview() {
    // The preview supplies previewThemeColor as the theme's colors.
    MeltaRiaTheme(
        colors = previewThemeColor
    ) {
        WallOfAThousandRecipes()
    }
}
