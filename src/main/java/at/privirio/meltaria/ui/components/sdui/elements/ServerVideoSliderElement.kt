/*
 * Renders a server-driven block element as a fixed-width card: a video thumbnail with a play badge
 * on top, then a centred title and an optional link button. Nothing is drawn unless the element is
 * of type "videoSlider" and carries a video with a thumbnail. Both taps go through the navigation
 * controller read from the composition: the thumbnail area passes the video URL to onVideoClick,
 * and the button passes the element's link to navigate.
 */
package at.privirio.meltaria.ui.components.sdui.elements

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import at.privirio.meltaria.R
import at.privirio.meltaria.ui.components.HeadlineSize
import at.privirio.meltaria.ui.components.HeadlineText
import at.privirio.meltaria.ui.components.TextOnlyButton
import at.privirio.meltaria.ui.composition.LocalEatNavigationController
import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import at.privirio.meltaria.ui.theme.LocalSemanticColors
import at.privirio.meltaria.ui.theme.colorGray900
import at.privirio.meltaria.ui.theme.colorLimeGreen100
import at.privirio.meltaria.ui.theme.white

import coil.compose.AsyncImage

import de.meltaria.network.responses.UserInterfaceResponse

@Composable
fun ServerVideoSliderElement(
    element: UserInterfaceResponse.BlockElement
) {
    // Any other element type emits nothing, so a caller can hand every block element to this
    // function and only video sliders appear.
    if (element.type != "videoSlider") return

    // Returning before any layout means a block without a video or without a thumbnail leaves no
    // empty card behind.
    val video = element.video ?: return

    val image = video.thumbnail ?: return
    // The link is optional: when it is null the button below is skipped, but the card is still
    // shown.
    val link = element.link

    // The shadow is applied before the clip so it is drawn around the rounded shape and not cut
    // off by it.
    Box(
        modifier =
            Modifier
                .width(270.dp)
                .shadow(elevation = 1.dp, shape = MaterialTheme.shapes.medium)
                .clip(MaterialTheme.shapes.medium)
                .background(color = white),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(horizontalAlignment = Alignment.Start) {
            // Read once here and captured by both click lambdas below.
            val navigation = LocalEatNavigationController.current

            Box(
                modifier =
                    Modifier
                        .clickable {
                            // The whole thumbnail box is clickable, and the play badge has no
                            // handler of its own, so a tap on the badge also starts this call.
                            navigation.onVideoClick(video.url)
                        },
                contentAlignment = Alignment.Center,
            ) {
                // The 16:9 ratio fixes the height from the full card width, for example 270 dp
                // wide gives about 152 dp tall. Crop fills that frame, and the lime background
                // shows until the image is drawn.
                AsyncImage(
                    model = image.url,
                    contentDescription = image.caption,
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .aspectRatio(16f / 9f)
                            .background(color = colorLimeGreen100),
                    contentScale = ContentScale.Crop,
                )

                // A 44 dp translucent circle centred over the thumbnail by the parent's Center
                // alignment.
                Box(
                    modifier =
                        Modifier
                            .size(44.dp)
                            .clip(CircleShape)
                            .background(color = white.copy(alpha = 0.8f)),
                    contentAlignment = Alignment.Center,
                ) {
                    val semanticColors = LocalSemanticColors.current
                    Icon(
                        painter = painterResource(R.drawable.ic_play_arrow),
                        contentDescription =
                            stringResource(
                                R.string.play_video,
                            ),
                        modifier =
                            Modifier.size(22.dp),
                        tint = semanticColors.button.secondaryDefaultFill,
                    )
                }
            }

            Column(
                modifier =
                    Modifier
                        .padding(15.dp)
                        .fillMaxHeight(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                HeadlineText(
                    text = element.title.orEmpty(),
                    size = HeadlineSize.H6,
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    color = colorGray900,
                )
                link?.let {
                    TextOnlyButton(
                        text = it.title.orEmpty(),
                        onClick = { navigation.navigate(link) },
                        gap = 4.dp,
                        iconAfter = R.drawable.ic_arrow_right,
                    )
                }
            }
        }
    }
}

/**
 * Preview drawn on a plain background, without system bars.
 */
@Preview(
    showSystemUi = false,
    showBackground = true,
)
@Composable
private fun ServerVideoSliderPreview() {
    MeltaRiaTheme {
    }
}
