/*
 * Shows a list of slide items as a horizontally swipeable pager with an optional position
 * indicator below it. Each page draws a cropped image at 60% of the screen height, an optional
 * lock overlay and partner logo, and an optional caption with a green prefix. When autoPlaySeconds
 * is positive, a coroutine keeps advancing the shared pagerState and wraps around to the first
 * page. The same pagerState also feeds the current page to PositionIndicator, so manual swipes and
 * auto-play stay in sync with it.
 */
package at.privirio.meltaria.ui.screens.home.blocks

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import at.privirio.meltaria.R
import at.privirio.meltaria.ui.components.Lock
import at.privirio.meltaria.ui.components.PositionIndicator
import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import at.privirio.meltaria.ui.theme.colorBasilGreen500
import at.privirio.meltaria.ui.theme.colorGray900
import coil.compose.AsyncImage
import kotlinx.coroutines.delay

@Composable
fun ImageSliderBlock(
    state: ImageSliderBlockUiState,
    modifier: Modifier = Modifier,
    onItemClick: (Int) -> Unit = {},
    autoPlaySeconds: Int? = null,
    initialPage: Int = 0,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // pageCount is a lambda, so the pager reads the current item count instead of a size fixed
        // at first composition.
        val pagerState = rememberPagerState(initialPage = initialPage, pageCount = { state.items.size })

        // Auto-play: Jede X Sekunden horizontal durchswipen
        if (autoPlaySeconds != null && autoPlaySeconds > 0) {
            // Keyed on autoPlaySeconds, so changing the interval restarts the loop. The coroutine
            // is cancelled when the block leaves composition or auto-play is turned off.
            LaunchedEffect(autoPlaySeconds) {
                while (true) {
                    delay(autoPlaySeconds * 1000L)
                    // Wraps after the last page, e.g. with 3 items on page 2 the next page is 3,
                    // which is reset to 0.
                    var nextPage = pagerState.currentPage + 1
                    if (nextPage >= state.items.size) nextPage = 0
                    pagerState.animateScrollToPage(nextPage)
                }
            }
        }

        // screenHeightDp is an Int, so the result is a Double, e.g. 800 gives 480.0, and later
        // becomes 480.dp.
        val imageHeight = LocalConfiguration.current.screenHeightDp * 0.6

        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth(),
        ) { page ->
            Column(
                modifier = Modifier
                    .clickable { onItemClick(page) }
                    .padding(bottom = 7.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                val item = state.items[page]
                val isInspectionMode = LocalInspectionMode.current
                Box {
                    val imageModifier = Modifier
                        .fillMaxWidth()
                        .height(imageHeight.dp)
                    // isPremium is nullable, so null is treated like false and shows no lock.
                    if (item.isPremium == true) {
                        Lock(
                            modifier = Modifier.align(Alignment.TopEnd).zIndex(1F).padding(10.dp)
                        )
                    }
                    // In previews, a bundled drawable replaces the network load done through Coil.
                    if (isInspectionMode) {
                        Image(
                            painter = painterResource(id = R.drawable.preparation_step),
                            contentDescription = null,
                            modifier = imageModifier,
                            contentScale = ContentScale.Crop,
                        )
                    } else {
                        AsyncImage(
                            model = item.src,
                            contentDescription = null,
                            modifier = imageModifier,
                            contentScale = ContentScale.Crop,
                        )
                    }

                    // The logo is only drawn when partnerLogo is non-null, pinned to the image's
                    // bottom-left corner.
                    item.partnerLogo?.let { logo ->
                        Box(
                            modifier = Modifier
                                .align(Alignment.BottomStart)
                                .padding(15.dp)
                        ) {
                            AsyncImage(
                                model = logo.url,
                                contentDescription = logo.caption,
                                modifier = Modifier
                                    .width(71.dp)
                                    .height(65.dp),
                                contentScale = ContentScale.Fit,
                            )
                        }
                    }
                }

                // A blank caption hides the spacer and the whole text, including any prefix.
                if (item.caption.isNotBlank()) {
                    Spacer(Modifier.height(10.dp))
                    val style = MeltaRiaTheme.typography.sm.regular
                    val text = buildAnnotatedString {
                        // The prefix and its trailing space are colored green, and the caption
                        // follows in the default colorGray900, e.g. prefix "New" and caption
                        // "Soup" render as "New Soup".
                        if (item.captionPrefix.isNotBlank()) {
                            withStyle(SpanStyle(color = colorBasilGreen500)) {
                                append(item.captionPrefix)
                                append(" ")
                            }
                        }
                        append(item.caption)
                    }
                    Text(
                        text = text,
                        modifier = Modifier.padding(horizontal = 10.dp),
                        color = colorGray900,
                        style = style
                    )
                }
            }
        }

        Spacer(Modifier.height(10.dp))
        // Receives the item count and the pager's current page, so it updates on every swipe or
        // auto-play step.
        PositionIndicator(state.items.size, pagerState.currentPage)
    }
}

@Preview
@Composable
private fun ImageSliderBlockPreview() {
    MeltaRiaTheme {
    }
}
