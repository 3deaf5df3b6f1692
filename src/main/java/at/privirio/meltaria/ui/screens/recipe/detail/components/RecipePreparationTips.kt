/*
 * Shows a recipe's preparation tips as a horizontally scrolling row of clickable video cards.
 * RecipePreparationTips lays out one RecipePreparationTipItem per tip, gives each card the same
 * width and passes the tapped card's list index back to the caller. Each card stacks a 4:3
 * thumbnail area with a play button over it above a centered title. The sample list feeds the
 * preview.
 */
package at.privirio.meltaria.ui.screens.recipe.detail.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import at.privirio.meltaria.R
import at.privirio.meltaria.ui.components.SublineText
import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import at.privirio.meltaria.ui.theme.LocalSemanticColors
import at.privirio.meltaria.ui.theme.colorBasilGreen100
import at.privirio.meltaria.ui.theme.colorGray900
import at.privirio.meltaria.ui.theme.white
import at.privirio.meltaria.ui.utils.rememberElementWidth
import coil.compose.AsyncImage

// Dummy data
val dummyPreparationTips = listOf(
    RecipePreparationTip(
        "",
        "Ohne Bild",
        "https://video.recipes.example/preparation-steps/8717.mp4"
    ),
    RecipePreparationTip(
        "https://images.recipes.example/sites/default/files/styles/1600x1200/public/haehnchen-paprika-curry-mit-erdnuesse-655616.jpg",
        "Alle Rezeptschritte im Video",
        "https://video.recipes.example/preparation-steps/8717.mp4"
    ),
    RecipePreparationTip(
        "https://images.recipes.example/sites/default/files/styles/1600x1200/public/images/16029_0.jpg",
        "Wie Sie Hähnchenbrustfilet am besten in Streifen schneiden",
        "https://video.recipes.example/kochschule/16029.mp4"
    ),
    RecipePreparationTip(
        "https://images.recipes.example/sites/default/files/styles/1600x1200/public/images/16071_0.jpg",
        "Wie Sie Hähnchenbrustfilet richtig waschen",
        "https://video.recipes.example/kochschule/16071.mp4"
    )
)

/**
 * One card: the thumbnail area and the title area share the card's width, and the whole card
 * reports taps through onClick.
 */
@Composable
fun RecipePreparationTipItem(modifier: Modifier = Modifier, item: RecipePreparationTip, onClick: () -> Unit) {

    // Putting onClick on the Surface makes the entire card the tap target, not just the play
    // button.
    Surface(
        onClick = onClick,
        modifier = modifier,
        shape = MaterialTheme.shapes.medium,
        shadowElevation = 1.dp
    ) {
        Column(modifier = Modifier) {
            // Illustration Box
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(4f / 3f)
                    .background(colorBasilGreen100),
                contentAlignment = Alignment.Center
            ) {
                // A blank thumb skips the image, so only the green background and the play button
                // show.
                if (item.thumb.isNotBlank()) {
                    // This local modifier only sizes the image to the box width; the caller's
                    // modifier is already used on the Surface.
                    var modifier = Modifier.fillMaxWidth()
                    // In previews and other tooling, a bundled drawable stands in for the network
                    // image so the layout can still render.
                    if (LocalInspectionMode.current) {
                        Image(
                            painter = painterResource(R.drawable.preparation_step),
                            contentDescription = null,
                            modifier = modifier
                        )
                    } else {
                        // Coil loads item.thumb as a URL; the green box background shows until an
                        // image is drawn.
                        AsyncImage(
                            model = item.thumb,
                            contentDescription = null,
                            modifier = modifier
                        )
                    }
                }
                // Round play button circle
                Box(
                    modifier = Modifier
                        .size(44.dp)
                        .clip(CircleShape)
                        .background(white),
                    contentAlignment = Alignment.Center
                ) {
                    // The play icon carries the accessibility text, while the images use a null
                    // description.
                    Icon(
                        painter = painterResource(R.drawable.ic_play_arrow),
                        contentDescription = stringResource(R.string.play_video),
                        tint = LocalSemanticColors.current.button.secondaryDefaultFill
                    )
                }
            }

            // Label
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .padding(start = 10.dp, top = 12.dp, end = 10.dp, bottom = 10.dp),
                verticalArrangement = Arrangement.Center
            ) {
                // The title is centered in both directions, and the fillMaxHeight on its column
                // lets a card with a shorter title stretch to match a taller neighbour.
                SublineText(
                    text = item.title,
                    modifier = Modifier.fillMaxWidth(),
                    color = colorGray900,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

/**
 * Lays out every tip in a single row. contentPadding and gap are the outer inset and the space
 * between cards, and onClick gets the position of the tapped tip in tips.
 */
@Composable
fun RecipePreparationTips(
    tips: List<RecipePreparationTip>,
    modifier: Modifier = Modifier,
    onClick: (index: Int) -> Unit = {},
    contentPadding: Dp = 15.dp,
    gap: Dp = 10.dp
) {

    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // Padding comes after horizontalScroll, so the inset is part of the scrolled content and
        // moves with the cards. IntrinsicSize.Min gives the row a definite height from its tallest
        // card, which the cards' fillMaxHeight columns then fill.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .horizontalScroll(rememberScrollState())
                .padding(horizontal = contentPadding),
            horizontalArrangement = Arrangement.spacedBy(gap),
            verticalAlignment = Alignment.Top
        ) {
            // The card width comes from rememberElementWidth, called with 2f and the raw value of
            // contentPadding. The same width is applied to every card.
            val itemWidth = rememberElementWidth(2f, contentPadding.value)
            // The lambda captures each index, so a tap reports the position in tips and not the
            // tip itself.
            tips.forEachIndexed { index, tip ->
                RecipePreparationTipItem(
                    modifier = Modifier.width(itemWidth),
                    item = tip,
                    onClick = { onClick(index) }
                )
            }
        }
    }
}

@Preview
@Composable
private fun Preview() {
    // The preview is wrapped in the app theme because the cards read LocalSemanticColors for the
    // play icon tint.
    MeltaRiaTheme {
        RecipePreparationTips(tips = dummyPreparationTips)
    }
}
