/*
 * Renders a server-driven "oneMoreThing" block as a bordered white card that holds a horizontal
 * pager of items and a position indicator beneath it. Each page can show an author row and an
 * image, and always shows a title, followed by nested server blocks drawn through ServerBlock.
 * Premium gating comes from the block's isPremium flag and the current subscriptions. When gated,
 * the whole card sends clicks to onPremiumLockClick, swiping is disabled and every page shows a
 * lock overlay. The pager state is shared by the pager and the indicator, so the dots follow the
 * page that is showing.
 */
package at.privirio.meltaria.ui.components.sdui.blocks

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import at.privirio.meltaria.ui.components.Lock
import at.privirio.meltaria.ui.components.LockSize
import at.privirio.meltaria.ui.components.PositionIndicator
import at.privirio.meltaria.ui.components.image.AvatarImage
import at.privirio.meltaria.ui.components.sdui.ServerBlock
import at.privirio.meltaria.ui.composition.LocalCurrentSubscriptionsProvider
import at.privirio.meltaria.ui.composition.LocalEatNavigationController
import at.privirio.meltaria.ui.hooks.aspectRatioIfExists
import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import at.privirio.meltaria.ui.theme.colorGray300
import at.privirio.meltaria.ui.theme.white

import coil.compose.AsyncImage

import de.meltaria.network.responses.UserInterfaceResponse

@Composable
internal fun ServerOneMoreThingBlock(block: UserInterfaceResponse.Block) {
    // Any other block type draws nothing, so callers can pass every block here without filtering
    // first.
    if (block.type != "oneMoreThing") return

    // Only the first element's oneMoreThing payload is read, and further elements are ignored. If
    // there are no elements or the payload is absent, nothing is drawn.
    val oneMoreThing = block.elements
        ?.firstOrNull()?.oneMoreThing ?: return
    val things = oneMoreThing.things ?: emptyList()
    // A null list is treated as empty, and an empty list returns before any layout, so the pager
    // never starts with zero pages.
    if (things.isEmpty()) return

    val subscriptions = LocalCurrentSubscriptionsProvider.current
    // Gating requires isPremium to be exactly true, so null counts as open. For example, isPremium
    // true without a premium subscription gates the card, while the same block for a premium
    // subscriber stays open.
    val showPremium = oneMoreThing.isPremium == true && !subscriptions.hasPremiumSubscription
    val navController = LocalEatNavigationController.current

    Column(
        modifier = Modifier
            .padding(horizontal = 15.dp)
            .border(1.dp, colorGray300, MaterialTheme.shapes.medium)
            .clip(MaterialTheme.shapes.medium)
            .background(white)
            .then(
                if (showPremium) Modifier.clickable { navController.onPremiumLockClick() }
                else Modifier
            )
    ) {
        // The page count is read from the list through a lambda, so three things give pages 0, 1
        // and 2.
        val pagerState = rememberPagerState(pageCount = { things.size })

        // Setting beyondViewportPageCount to the full page count keeps every page composed, not
        // only the visible one. Swiping is switched off under gating, which leaves the user on the
        // first page and the click for the card's premium handler.
        HorizontalPager(
            state = pagerState,
            beyondViewportPageCount = pagerState.pageCount,
            verticalAlignment = Alignment.Top,
            userScrollEnabled = !showPremium
        ) { page ->
            Box(contentAlignment = Alignment.TopStart) {
                if (showPremium)
                    // The lock is aligned to the top end and raised with zIndex, so it draws above
                    // the page content that follows it in the same Box.
                    Box(
                        modifier = Modifier
                            .padding(20.dp)
                            .zIndex(1f)
                            .align(Alignment.TopEnd),
                    ) {
                        Lock(Modifier, LockSize.LARGE)
                    }

                // getOrNull leaves a page empty instead of throwing if the index falls outside the
                // list.
                things.getOrNull(page)?.let { thisThing ->
                    Column(modifier = Modifier.padding(bottom = 20.dp)) {
                        Column(modifier = Modifier.padding(20.dp)) {

                            // The author row and its 20dp trailing gap appear only when an author
                            // is present. The same pattern applies to the image below, so a
                            // title-only item starts directly at the top padding.
                            thisThing.author?.let { author ->
                                // Row for a simple author display
                                Row {
                                    AvatarImage(
                                        src = author.image?.url ?: "",
                                        size = 60.dp
                                    )
                                    Spacer(modifier = Modifier.width(15.dp))
                                    Column(
                                        modifier = Modifier
                                            .weight(1f)
                                            .padding(end = 60.dp)
                                    ) {
                                        Spacer(modifier = Modifier.width(3.dp))
                                        Text(
                                            text = author.name,
                                            style = MeltaRiaTheme.typography.xs.medium,
                                        )
                                        Text(
                                            text = author.shortDescription ?: "",
                                            style = MeltaRiaTheme.typography.xs.regular,
                                        )
                                    }
                                }

                                Spacer(modifier = Modifier.height(20.dp))
                            }

                            thisThing.image?.let { image ->
                                AsyncImage(
                                    model = image.url,
                                    contentDescription = image.caption,
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .aspectRatioIfExists(image)
                                        .clip(MeltaRiaTheme.shape.roundedMd),
                                )

                                Spacer(modifier = Modifier.height(20.dp))
                            }

                            Text(
                                text = thisThing.title,
                                color = MeltaRiaTheme.colors.text.main,
                                style = MeltaRiaTheme.typography.lg.medium,
                            )
                        }

                        // Nested blocks are rendered recursively with a no-op callback, inset only
                        // 5dp so they sit wider than the 20dp-padded header.
                        Column(modifier = Modifier.padding(horizontal = 5.dp)) {
                            thisThing.blocks?.let { innerBlocks ->
                                for (b in innerBlocks)
                                    ServerBlock(b) {}
                            }
                        }
                    }
                }
            }
        }
        Box(
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .padding(bottom = 20.dp)
                .fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // currentPage comes from the same pager state, so the indicator recomposes when the
            // pager settles on a new page.
            PositionIndicator(count = things.size, currentIndex = pagerState.currentPage)
        }
    }
}


@Preview
@Composable
private fun ServerOneMoreThingBlockPreview() {
    // The theme wraps no content, so the preview shows an empty surface.
    MeltaRiaTheme {
    }
}
