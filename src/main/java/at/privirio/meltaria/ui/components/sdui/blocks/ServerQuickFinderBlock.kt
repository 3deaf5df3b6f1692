/*
 * Renders a server-driven block as a row of tabs over a horizontal pager, where each page is one
 * category of round, clickable tiles that start a search. Categories come from the block's
 * elements, keeping only those with a non-empty quick finder list. The tab row and the pager share
 * one pager state, so tapping a tab animates the pager and a page change scrolls the tab row. Each
 * page places up to seven elements by fixed index in three columns, and CircleItem draws each
 * tile. Two previews render a single tile and the whole block inside the app theme.
 */
package at.privirio.meltaria.ui.components.sdui.blocks

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import at.privirio.meltaria.ui.components.OverlineSize
import at.privirio.meltaria.ui.components.OverlineText
import at.privirio.meltaria.ui.components.TabFilled
import at.privirio.meltaria.ui.components.sdui.previewServerQuickFinderBlock
import at.privirio.meltaria.ui.composition.EatNavigationController
import at.privirio.meltaria.ui.composition.LocalEatNavigationController
import at.privirio.meltaria.ui.hooks.rememberHexColor
import at.privirio.meltaria.ui.previews.PreviewScreenSizes
import at.privirio.meltaria.ui.theme.MeltaRiaColors
import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import at.privirio.meltaria.ui.theme.AlternativeOrange
import at.privirio.meltaria.ui.theme.colorGray500
import at.privirio.meltaria.ui.theme.colorGray900
import at.privirio.meltaria.ui.utils.format
import at.privirio.meltaria.ui.utils.toStringResource
import coil.compose.AsyncImage
import de.meltaria.network.responses.UserInterfaceResponse
import kotlinx.coroutines.launch

/**
 * Takes the navigation controller from the composition local by default, so callers normally pass
 * only the block; every tile click goes through its onSearchFor.
 */
@Composable
fun ServerQuickFinderBlock(
    block : UserInterfaceResponse.Block,
    controller: EatNavigationController = LocalEatNavigationController.current
) {

    // A null elements list gives null, and categories whose quick finder list is null or empty are
    // dropped, so every tab and page has at least one element to show. Tabs and pages both index
    // into this one filtered list, so tab index i and page i always refer to the same category.
    val quickFinderCategories = block.elements
        ?.filter { !it.quickFinderElements.isNullOrEmpty() }

    // With no usable category the block emits nothing at all, not even the spacer, so it takes no
    // space on screen.
    if (!quickFinderCategories.isNullOrEmpty()) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            val listState = rememberLazyListState()
            // The page count is read from the filtered list's size; e.g. three usable categories
            // give pages 0 to 2 and three tabs.
            val pagerState = rememberPagerState { quickFinderCategories.size }
            val coroutineScope = rememberCoroutineScope()

            // The effect is keyed on the current page, so it restarts on each page change and
            // scrolls the tab row to the tab with the same index. This keeps the selected tab
            // visible when the user swipes the pager rather than tapping a tab.
            LaunchedEffect(pagerState.currentPage) {
                listState.animateScrollToItem(pagerState.currentPage)
            }

            LazyRow(
                state = listState,
                contentPadding = PaddingValues(horizontal = 15.dp),
                horizontalArrangement = Arrangement.spacedBy(9.dp),
            ) {
                // The key includes the index, so two categories that compare or print the same
                // still get distinct keys.
                itemsIndexed(
                    items = quickFinderCategories,
                    key = { index, item ->
                        "${index}-${item}"
                    }
                ) { index, item ->
                    val isSelected = remember {
                        // derivedStateOf makes each tab recompose only when its own selected flag
                        // flips, not on every page change. The remember has no keys, but it
                        // captures index safely because the item key changes whenever the index
                        // does.
                        derivedStateOf { pagerState.currentPage == index }
                    }

                    // A missing title becomes an empty string before toStringResource resolves it.
                    TabFilled(
                        selected = isSelected.value,
                        text = (item.title ?: "").toStringResource(),
                        onSelect = {
                            coroutineScope.launch {
                                // The scroll runs in the composition's coroutine scope, and the
                                // resulting page change then triggers the tab-row scroll above.
                                pagerState.animateScrollToPage(index)
                            }
                        }
                    )
                }
            }

            Spacer(
                modifier = Modifier.height(14.dp)
            )

            HorizontalPager(
                state = pagerState,
                contentPadding = PaddingValues(horizontal = 8.dp),
                pageSpacing = 15.dp
            ) { page ->
                val pagerElements = quickFinderCategories[page].quickFinderElements


                // IntrinsicSize.Min sizes the row to its tallest column, so the fillMaxHeight
                // columns all share that height. Center arrangement then centers the two-tile side
                // columns against the three-tile middle column.
                Row(
                    modifier = Modifier.height(IntrinsicSize.Min),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {

                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxHeight(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {

                        // Elements map to fixed slots: 0 top middle, 1 top left, 2 top right, 3
                        // centre, 4 bottom left, 5 bottom right, 6 bottom middle; anything past
                        // index 6 is never shown. A missing index still draws a tile with an empty
                        // label, a count of 0 and no image. Its click does nothing because
                        // getOrNull returns null. For example, a page with three elements fills
                        // the top row and shows four such placeholder tiles below.
                        val topLeft = pagerElements?.getOrNull(1)

                        CircleItem(
                            label = topLeft?.title ?: "",
                            count = topLeft?.count ?: 0,
                            color = rememberHexColor(topLeft?.color ?: ""),
                            image = topLeft?.image?.url ?: "",
                            onClick = {
                                pagerElements?.getOrNull(1)?.let { controller.onSearchFor(it.searchParams, false) }
                            }
                        )

                        Spacer(
                            modifier = Modifier.height(15.dp)
                        )

                        val bottomLeft = pagerElements?.getOrNull(4)

                        CircleItem(
                            label = bottomLeft?.title ?: "",
                            count = bottomLeft?.count ?: 0,
                            color = rememberHexColor(bottomLeft?.color ?: ""),
                            image = bottomLeft?.image?.url ?: "",
                            onClick = {
                                pagerElements?.getOrNull(4)?.let { controller.onSearchFor(it.searchParams, false) }
                            }
                        )

                    }

                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxHeight(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {

                        val topMiddle = pagerElements?.getOrNull(0)

                        CircleItem(
                            label = topMiddle?.title ?: "",
                            count = topMiddle?.count ?: 0,
                            color = rememberHexColor(topMiddle?.color ?: ""),
                            image = topMiddle?.image?.url ?: "",
                            onClick = {
                                pagerElements?.getOrNull(0)?.let { controller.onSearchFor(it.searchParams, false) }
                            }
                        )

                        Spacer(
                            modifier = Modifier.height(15.dp)
                        )

                        val middleMiddle = pagerElements?.getOrNull(3)

                        CircleItem(
                            label = middleMiddle?.title ?: "",
                            count = middleMiddle?.count ?: 0,
                            color = rememberHexColor(middleMiddle?.color ?: ""),
                            image = middleMiddle?.image?.url ?: "",
                            onClick = {
                                pagerElements?.getOrNull(3)?.let { controller.onSearchFor(it.searchParams, false) }
                            }
                        )

                        Spacer(
                            modifier = Modifier.height(15.dp)
                        )

                        val bottomMiddle = pagerElements?.getOrNull(6)

                        CircleItem(
                            label = bottomMiddle?.title ?: "",
                            count = bottomMiddle?.count ?: 0,
                            color = rememberHexColor(bottomMiddle?.color ?: ""),
                            image = bottomMiddle?.image?.url ?: "",
                            onClick = {
                                pagerElements?.getOrNull(6)?.let { controller.onSearchFor(it.searchParams, false) }
                            }
                        )
                    }

                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxHeight(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {

                        val topRight = pagerElements?.getOrNull(2)

                        CircleItem(
                            label = topRight?.title ?: "",
                            count = topRight?.count ?: 0,
                            color = rememberHexColor(topRight?.color ?: ""),
                            image = topRight?.image?.url ?: "",
                            onClick = {
                                pagerElements?.getOrNull(2)?.let { controller.onSearchFor(it.searchParams, false) }
                            }
                        )

                        Spacer(
                            modifier = Modifier.height(15.dp)
                        )

                        val bottomRight = pagerElements?.getOrNull(5)

                        CircleItem(
                            label = bottomRight?.title ?: "",
                            count = bottomRight?.count ?: 0,
                            color = rememberHexColor(bottomRight?.color ?: ""),
                            image = bottomRight?.image?.url ?: "",
                            onClick = {
                                pagerElements?.getOrNull(5)?.let { controller.onSearchFor(it.searchParams, false) }
                            }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws one tile: a colored circle with an optional image, then a label and a parenthesised count.
 * The default onClick does nothing and the default image is empty, so a tile without them is inert
 * and shows only the circle.
 */
@Composable
fun CircleItem(
    label: String,
    count: Int,
    color: Color,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {  },
    image: String = ""
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // clip comes before clickable so the press indication is bounded by the theme's medium
        // shape, and the whole tile, text included, is the tap target.
        Column(
            modifier = Modifier
                .clip(MaterialTheme.shapes.medium)
                .clickable { onClick() },
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The circle takes half of the available width and aspectRatio(1f) makes it square
            // before the circle clip. Its size therefore follows the parent column's width from
            // the weighted layout, not a fixed dp value.
            Box(
                modifier = Modifier
                    .fillMaxWidth(0.5f)
                    .aspectRatio(1f)
                    .clip(CircleShape)
                    .background(color),
                contentAlignment = Alignment.Center
            ) {
                // A blank URL skips the image, leaving only the colored circle; a non-blank one is
                // loaded asynchronously and scaled to 60% of the circle.
                if (image.isNotBlank()) {
                    AsyncImage(
                        modifier = Modifier
                            .fillMaxSize(0.6f),
                        model = image,
                        contentDescription = null
                    )
                }
            }

            Spacer(
                modifier = Modifier.height(5.dp)
            )

            // The fixed 62dp text area keeps every tile the same height whether its label takes
            // one line or two, so tiles in neighbouring columns stay aligned.
            Column(
                modifier = Modifier
                    .height(62.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                OverlineText(
                    text = label,
                    size = OverlineSize.XS,
                    color = colorGray900,
                    textAlign = TextAlign.Center
                )

                Spacer(
                    modifier = Modifier.height(2.dp)
                )

                // The count goes through the format extension and is wrapped in parentheses, drawn
                // smaller and lighter than the label.
                OverlineText(
                    text = "(${count.format()})",
                    size = OverlineSize.XXS,
                    color = colorGray500,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

/**
 * Previews a single tile with no image or click handler, so only the colored circle and the text
 * are drawn.
 */
@PreviewScreenSizes
@Composable
private fun CircleItemPreview() {
    MeltaRiaTheme(
        colors = MeltaRiaColors.weightLoss
    ) {
        CircleItem(
            label = "Absolutely delicious",
            count = 524,
            color = AlternativeOrange
        )
    }
}

/**
 * Previews the whole block from the shared preview data; the controller comes from the composition
 * local default.
 */
@PreviewScreenSizes
@Composable
private fun ServerQuickFinderBlockPreview() {
    MeltaRiaTheme(
        colors = MeltaRiaColors.weightLoss
    ) {
        ServerQuickFinderBlock(
            block = previewServerQuickFinderBlock
        )
    }
}
