/*
 * Draws a small text label on a 70% translucent white background, with corner rounding and default
 * padding chosen by its position. The position picks both the clip shape and the fallback padding.
 * Padding passed by the caller replaces that fallback but never changes the shape. The preview
 * renders the default advertisement text inside the app theme.
 */
package at.privirio.meltaria.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import at.privirio.meltaria.R
import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import at.privirio.meltaria.ui.theme.white
import at.privirio.meltaria.ui.utils.StringResource

@Composable
fun AdvertisementLabel(
    modifier: Modifier = Modifier,
    text: StringResource = StringResource.Id(R.string.advertisement_recipe),
    position: AdvertisementLabelPosition = AdvertisementLabelPosition.Top,
    contentPadding: PaddingValues? = null
) {
    // Top rounds only the bottom two corners by 6 dp, and Bottom rounds only the top two.
    val shape = when (position) {
        AdvertisementLabelPosition.Top -> RoundedCornerShape(
            bottomEnd = 6.dp,
            bottomStart = 6.dp
        )

        AdvertisementLabelPosition.Bottom -> RoundedCornerShape(
            topStart = 6.dp,
            topEnd = 6.dp,
        )
    }

    // Any non-null contentPadding is used as is for either position. Otherwise both positions keep
    // 16 dp at the sides: Top uses 5 dp above and below, and Bottom uses 6 dp on top and 4 dp at
    // the bottom.
    val padding = contentPadding ?: when (position) {
        AdvertisementLabelPosition.Top -> PaddingValues(
            start = 16.dp,
            top = 5.dp,
            end = 16.dp,
            bottom = 5.dp
        )

        AdvertisementLabelPosition.Bottom -> PaddingValues(
            start = 16.dp,
            top = 6.dp,
            end = 16.dp,
            bottom = 4.dp
        )
    }
    Box(modifier = modifier) {
        // Clipping comes before background, so the fill follows the rounded shape. Padding comes
        // last, so it insets the text inside the fill.
        Box(
            modifier = Modifier
                .clip(shape = shape)
                .background(
                    color = white.copy(alpha = .7f)
                ).padding(padding)
        ) {
            SublineText(text.display())
        }
    }
}

@Composable
@Preview
private fun AdvertisementLabelPreview() {
    MeltaRiaTheme {
        AdvertisementLabel()
    }
}
