/*
 * Renders a tappable recipe category tile, with a cropped picture on top and the category title
 * and a pluralised recipe count centred beneath it. The caller's modifier sizes the outer box, the
 * inner box draws the rounded, shadowed white card and handles taps, and the content column fills
 * that card. At runtime Coil loads the picture from the given string, while previews show a
 * bundled drawable. A private preview places four tiles in a two-column grid to check title
 * wrapping and count formatting.
 */
package at.privirio.meltaria.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import at.privirio.meltaria.R
import at.privirio.meltaria.ui.previews.PreviewUiModes
import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import at.privirio.meltaria.ui.theme.LocalSemanticColors
import at.privirio.meltaria.ui.theme.white
import at.privirio.meltaria.ui.utils.format

import coil.compose.AsyncImage

/**
 * Stateless: everything shown comes from the parameters. onClick defaults to a no-op so the card
 * can be placed without a handler, and count drives both the plural form chosen and the number
 * displayed.
 */
@Composable
fun CategoryEntryCard(
    image: String,
    title: String,
    count: Int,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    Box(modifier = modifier) {
        // Modifier order matters here. The shadow comes before the clip so it is drawn outside the
        // rounded outline instead of being cut off. The clip precedes the background so the white
        // fill takes the medium shape. Clickable comes last so its ripple stays inside the clipped
        // corners.
        Box(
            Modifier
                .shadow(
                    elevation = 1.dp,
                    shape = MaterialTheme.shapes.medium,
                )
                .clip(MaterialTheme.shapes.medium)
                .background(white)
                .clickable(onClick = onClick),
        ) {
            // fillMaxSize stretches the content to whatever size the outer box gives the card,
            // which the weighted text column below depends on.
            Column(
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Box {
                    // Previews can't load remote images, so a bundled drawable stands in.
                    if (LocalInspectionMode.current) {
                        Image(
                            painter = painterResource(id = R.drawable.preparation_step),
                            contentDescription = null,
                            modifier = Modifier
                                .fillMaxWidth()
                                .aspectRatio(1.3f),
                            contentScale = ContentScale.Crop,
                        )
                    } else {
                        // aspectRatio(1.3f) derives the height from the width, so a 130 dp wide
                        // tile gets a 100 dp tall picture. This matches the preview drawable, so
                        // both branches occupy the same space.
                        AsyncImage(
                            image,
                            contentDescription = null,
                            modifier = Modifier
                                .fillMaxWidth()
                                .aspectRatio(1.3f),
                            contentScale = ContentScale.Crop,
                        )
                    }
                }
                // weight(1f) gives the text block the height left below the picture when the
                // card's height is bounded. Both texts fill the width and centre themselves, so
                // the Start alignment has no visible effect on them.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .padding(start = 12.dp, top = 10.dp, end = 12.dp, bottom = 12.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    HeadlineText(
                        text = title,
                        size = HeadlineSize.H6,
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center,
                    )
                    Spacer(modifier = Modifier.height(2.dp))
                    // The quantity form is chosen from the raw count, while count.format()
                    // supplies the displayed number. A count of 1 and a count of 2741 can
                    // therefore select different plural strings.
                    OverlineText(
                        text = pluralStringResource(id = R.plurals.search_recipes_count, count, count.format()),
                        size = OverlineSize.XXS,
                        modifier = Modifier.fillMaxWidth(),
                        color = LocalSemanticColors.current.text.secondary,
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
    }
}

@Composable
@PreviewUiModes
private fun CategoryEntryCardPreview() {
    MeltaRiaTheme {
        Surface {
            // Two fixed columns with 12 dp between them split the width evenly, so each picture's
            // height follows from half the width through the 1.3 ratio.
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // Inspection mode is active in previews, so the image argument is never loaded and
                // the drawable appears instead.
                item {
                    CategoryEntryCard(
                        image = "",
                        title = "Desserts",
                        count = 2741,
                    )
                }
                item {
                    CategoryEntryCard(
                        image = "",
                        title = "Sides",
                        count = 1000,
                    )
                }
                // This longer title checks how the centred headline wraps inside a narrow grid
                // column.
                item {
                    CategoryEntryCard(
                        image = "",
                        title = "Treats without egg",
                        count = 10000,
                    )
                }
                item {
                    CategoryEntryCard(
                        image = "",
                        title = "Pasta",
                        count = 29888,
                    )
                }
            }
        }
    }
}
