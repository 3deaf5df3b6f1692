/*
 * Shows smartbook items as a horizontally scrolling row of fixed-width teasers and decides what a
 * tap on each one does. Each teaser is 320dp wide and gets the ratio of its available height to
 * that width, which SmartbookTeaserUiState.from uses when building the teaser's state. A tap on a
 * premium item the user's subscription cannot view, or on an item whose publish time is still
 * ahead, goes to the navigation controller's lock screens; any other tap passes the item id to
 * onClick. Ten sample items are built twice below, once for the preview and once as a top-level
 * list.
 */
package at.privirio.meltaria.ui.screens.knowledge.pages

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import at.privirio.meltaria.domain.model.knowledge.Knowledge
import at.privirio.meltaria.ui.components.knowledge.SmartbookTeaser
import at.privirio.meltaria.ui.components.knowledge.SmartbookTeaserUiState
import at.privirio.meltaria.ui.composition.LocalCurrentSubscriptionsProvider
import at.privirio.meltaria.ui.composition.LocalEatNavigationController
import at.privirio.meltaria.ui.previews.PreviewFullScreen
import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import at.privirio.meltaria.ui.utils.nextWeek

import java.util.Date

@Composable
fun SmartbooksPage(
    state: List<Knowledge.Smartbooks.Item>,
    modifier: Modifier = Modifier,
    onClick: (Int) -> Unit = {},
) {
    // The caller's modifier is chained after fillMaxWidth, so anything it sets is applied on top
    // of the full-width default.
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .then(modifier),
        contentPadding = PaddingValues(15.dp),
        horizontalArrangement = Arrangement.spacedBy(15.dp),
    ) {
        // Both composition locals are read while each item composes, so a click acts on the
        // subscription flag and controller captured at the last recomposition.
        items(state) { item ->
            val canViewPremiumContent = LocalCurrentSubscriptionsProvider.current.canViewPremiumSmartbooks
            val navigationController = LocalEatNavigationController.current

            BoxWithConstraints {
                // Dividing Dp by Dp gives a plain Float; for example, maxHeight 480dp gives 1.5
                // and maxHeight 320dp gives 1.0.
                val heightWidthRatio = maxHeight / 320.dp

                // The width stays fixed at 320dp whatever the row's size, while the height follows
                // the constraints, which is why only the height varies the ratio.
                Box(
                    modifier = Modifier
                        .width(320.dp)
                        .fillMaxHeight()
                ) {
                    SmartbookTeaser(
                        state = SmartbookTeaserUiState.from(
                            model = item,
                            screenRatio = heightWidthRatio,
                        ),
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                // Copying the property into a local val lets the null check in the
                                // when branch smart-cast it for the comparison and the call.
                                val publishOn = item.publishOn

                                // Locked premium items and not yet published items open their lock screens instead
                                when {
                                    // The branches are checked in order, so an item that is both
                                    // premium and unpublished shows the premium lock to a user who
                                    // cannot view premium content.
                                    item.isPremium && !canViewPremiumContent ->
                                        navigationController.onPremiumLockClick()

                                    // The comparison uses epoch milliseconds, so an item whose
                                    // publish time equals the current millisecond already counts
                                    // as published.
                                    publishOn != null && Date().time < publishOn.time ->
                                        navigationController.onPreviewLockClick(publishOn)

                                    else ->
                                        onClick(item.id)
                                }
                            },
                    )
                }
            }
        }
    }
}

@PreviewFullScreen
@Composable
private fun SmartbooksPagePreview() = MeltaRiaTheme {
    SmartbooksPage(
        state = (1..10).map {
            Knowledge.Smartbooks.Item(
                id = it,
                title = "Title $it",
                text = "Text $it",
                imageUrl = "https://images.recipes.example/sites/default/files/smartbooks_cover_m_943x1735_0.jpg",
                imageUrls = Knowledge.Smartbooks.Item.Images(
                    small = "https://images.recipes.example/sites/default/files/smartbooks_cover_s_993x1590_0.jpg",
                    medium = "https://images.recipes.example/sites/default/files/smartbooks_cover_m_943x1735_0.jpg",
                    large = "https://images.recipes.example/sites/default/files/smartbooks_cover_l_1032x1975_0.jpg",
                ),
                kicker = "Kicker $it",
                textColor = "#37A44F",
                backgroundColor = "#ffffff",
                isPremium = it % 2 == 0,
                publishOn = if (it % 2 == 0) Date().nextWeek() else null,
            )
        },
    )
}

/**
 * This top-level val is built once, when the file's class is initialised, so the publishOn values
 * it computes stay fixed after that.
 */
val dummyDataSmartbooksPage =
    (1..10).map {
        Knowledge.Smartbooks.Item(
            id = it,
            title = "Title $it",
            text = "Text $it",
            imageUrl = "https://images.recipes.example/sites/default/files/smartbooks_cover_m_943x1735_0.jpg",
            imageUrls = Knowledge.Smartbooks.Item.Images(
                small = "https://images.recipes.example/sites/default/files/smartbooks_cover_s_993x1590_0.jpg",
                medium = "https://images.recipes.example/sites/default/files/smartbooks_cover_m_943x1735_0.jpg",
                large = "https://images.recipes.example/sites/default/files/smartbooks_cover_l_1032x1975_0.jpg",
            ),
            kicker = "Kicker $it",
            textColor = "#37A44F",
            backgroundColor = "#ffffff",
            isPremium = it % 2 == 0,
            publishOn = if (it % 2 == 0) Date().nextWeek() else null,
        )
    }
