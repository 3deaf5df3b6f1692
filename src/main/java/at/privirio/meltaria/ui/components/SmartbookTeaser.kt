/*
 * Renders a teaser card that stacks an image above a centered kicker, title and body text, all
 * taken from a SmartbookTeaserState. The state's hex color strings are resolved through
 * rememberHexColor, and the theme's primary text color or white stand in whenever the result is
 * Color.Unspecified. Inside tooling previews, a gray 16:9 box takes the place of the network
 * image.
 */
package at.privirio.meltaria.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import at.privirio.meltaria.ui.hooks.rememberHexColor
import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import at.privirio.meltaria.ui.theme.LocalSemanticColors
import at.privirio.meltaria.ui.theme.colorWhite
import coil.compose.AsyncImage

/**
 * Smartbook Teaser which includes an image and title elements as well as a text.
 */
@Composable
fun SmartbookTeaser(
    state: SmartbookTeaserState,
    modifier: Modifier = Modifier,
) {
    // Falls back to the semantic primary text color only when rememberHexColor yields
    // Color.Unspecified, so a resolvable hex always wins over the theme.
    val teaserTextColor = rememberHexColor(hex = state.textColor).run {
        if (this == Color.Unspecified) LocalSemanticColors.current.text.primary else this
    }

    val background = rememberHexColor(hex = state.backgroundColor).run {
        if (this == Color.Unspecified) colorWhite else this
    }

    // Shadow comes before clip so the shadow is not cut off, and background after clip so the fill
    // follows the rounded shape. The caller's modifier is chained last, so any padding it adds
    // sits inside the card's background.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .shadow(
                elevation = MeltaRiaTheme.elevation.sm,
                shape = MaterialTheme.shapes.medium
            )
            .clip(MaterialTheme.shapes.medium)
            .background(background)
            .then(modifier),
    ) {
        // LocalInspectionMode is true in previews, where AsyncImage cannot load the URL; the fixed
        // 16:9 gray box keeps the layout's proportions there.
        if (LocalInspectionMode.current) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(16f / 9f)
                    .background(Color.Gray)
            )
        } else {
            // A null contentDescription marks the image as decorative, and with only a width
            // constraint its height follows the loaded image's own aspect ratio.
            AsyncImage(
                model = state.image,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
            )
        }

        // The two paddings stack, giving 15 dp on the start, top and end, and 15 + 20 = 35 dp at
        // the bottom.
        Column(
            modifier = Modifier
                .padding(15.dp)
                .padding(
                    start = 0.dp,
                    top = 0.dp,
                    end = 0.dp,
                    bottom = 20.dp
                )
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Child text composables that read LocalContentColor pick up teaserTextColor from here
            // instead of the surrounding theme's content color.
            CompositionLocalProvider(
                LocalContentColor provides teaserTextColor,
            ) {
                OverlineText(
                    text = state.kicker,
                    size = OverlineSize.XS,
                    textAlign = TextAlign.Center
                )

                Spacer(Modifier.height(4.dp))

                HeadlineText(
                    text = state.title,
                    size = HeadlineSize.H3,
                    textAlign = TextAlign.Center
                )

                Spacer(Modifier.height(8.dp))

                BodyText(
                    text = state.text,
                    size = BodyTextSize.Body2,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

/**
 * This preview runs in inspection mode, so the image URL in the state is never loaded and the gray
 * placeholder is drawn.
 */
@Preview
@Composable
private fun Preview() {
    // The theme wrapper is required because the teaser reads MeltaRiaTheme.elevation and
    // LocalSemanticColors.
    MeltaRiaTheme {
        SmartbookTeaser(
            SmartbookTeaserState(
                id = 3,
                title = "Fit für Klettersteig & Co.",
                kicker = "Smartbook kommt in Fahrt!",
                text = "In diesem Smartbook stellen wir dir 24 sportliche Rezepte vor, die dich „bergab“ wie „bergauf“ auf deinen Touren begleiten. So kommst du schnell und schonend zu Kraft und Energie.",
                image = "https://media.example/media/e6/c1/14bcc95944d4/Smartbook_EXT-1920px_link_mid.jpg",
                backgroundColor = "#F8F6D8",
                textColor = null,
            )
        )
    }
}
