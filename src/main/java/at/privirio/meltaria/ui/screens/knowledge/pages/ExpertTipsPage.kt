/*
 * Renders a scrollable list of expert tips, one row per item, each showing the author's round
 * portrait, the author's name and the tip title, with a thin divider between rows. ExpertTipsPage
 * reads the navigation controller and current subscriptions from composition locals and decides
 * per item whether the row is locked. A premium item without premium expert-tip access shows a
 * lock icon and sends taps to the premium lock handler; any other row passes its item id to
 * onClick. ExpertTipAuthor only draws one row and forwards its click. Two sample items, one free
 * and one premium, feed the light and dark previews.
 */
package at.privirio.meltaria.ui.screens.knowledge.pages

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import at.privirio.meltaria.domain.model.knowledge.Knowledge
import at.privirio.meltaria.domain.model.recipe.Author
import at.privirio.meltaria.domain.model.recipe.Image
import at.privirio.meltaria.ui.components.Lock
import at.privirio.meltaria.ui.components.LockSize
import at.privirio.meltaria.ui.composition.LocalCurrentSubscriptionsProvider
import at.privirio.meltaria.ui.composition.LocalEatNavigationController
import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import at.privirio.meltaria.ui.theme.colorGray200

import coil.compose.AsyncImage

/**
 * Sample tip used by the previews; it is not premium, so its row always renders unlocked.
 */
val dummyExpertTipPageItem = Knowledge.ExpertTips.Item(
    id = 1,
    author = Author(
        name = "Dr. Erika Beispiel",
        image = Image(
            url = "https://images.example/sites/default/files/styles/thumbnail_app/public/expert_600x450.png",
            caption = "",
            aspectRatio = 1f
        ),
        shortDescription = "",
        academicDegree = ""
    ),
    title = "Kauen Sie richtig",
    isPremium = false
)

/**
 * The same tip twice, the second flagged premium, so the list preview shows one unlocked row and
 * one that is locked unless the current subscriptions allow premium expert tips.
 */
val dummyExpertTipsPageItems = listOf(
    dummyExpertTipPageItem,
    dummyExpertTipPageItem.copy(isPremium = true)
)

/**
 * state is the full list of tips to show; onClick receives an item's id only for rows that are not
 * locked, and by default does nothing.
 */
@Composable
fun ExpertTipsPage(
    state: List<Knowledge.ExpertTips.Item>,
    modifier: Modifier = Modifier,
    onClick: (Int) -> Unit = {},
) {
    LazyColumn(
        modifier = modifier
    ) {

        // The index is needed only to decide whether a divider follows the row.
        itemsIndexed(state) { index, item ->
            val navController = LocalEatNavigationController.current
            // Both the lock icon and the click routing below depend on canViewPremiumExpertTips
            // from these subscriptions.
            val subscriptions = LocalCurrentSubscriptionsProvider.current
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier

            ) {
                // The lock condition is evaluated once for the click and once for the icon, so for
                // the same subscriptions the icon shown and the tap routing always agree.
                ExpertTipAuthor(
                    src = item.author.image?.url ?: "",
                    name = item.author.name,
                    description = item.title,
                    onClick = {
                        if (item.isPremium && !subscriptions.canViewPremiumExpertTips) {
                            // Locked rows never reach onClick; the tap goes to the navigation
                            // controller's premium lock handler instead.
                            navController.onPremiumLockClick()
                        } else {
                            onClick(item.id)
                        }
                    },
                    isLocked = item.isPremium && !subscriptions.canViewPremiumExpertTips,
                )
                // Dividers go only between rows: with three items, lastIndex is 2, so indices 0
                // and 1 get one and index 2 does not.
                if (state.lastIndex > index) {
                    HorizontalDivider(
                        modifier = Modifier.padding(horizontal = 15.dp),
                        color = colorGray200,
                        thickness = 1.dp
                    )
                }
            }
        }
    }
}

/**
 * Stateless row that is fully clickable even when locked, so any access rule lives in the onClick
 * the caller supplies.
 */
@Composable
fun ExpertTipAuthor(
    src: String,
    name: String,
    description: String,
    isLocked: Boolean,
    onClick: () -> Unit = {}
) {
    // clickable comes before padding, so the padded area is part of the tap target, and the
    // full-width background sits under it.
    Row(
        modifier = Modifier
            .background(color = MeltaRiaTheme.colors.background.main)
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 15.dp, vertical = 20.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The portrait is clipped to a 60 dp circle and cropped to fill it; the subtle background
        // shows wherever the image draws nothing, and the border is drawn on top.
        AsyncImage(
            model = src,
            contentDescription = null,
            modifier = Modifier
                .size(60.dp)
                .clip(CircleShape)
                .background(MeltaRiaTheme.colors.background.primarySubtle)
                .border(
                    width = 1.dp,
                    color = colorGray200,
                    shape = CircleShape
                ),
            contentScale = ContentScale.Crop
        )
        Spacer(modifier = Modifier.width(15.dp))
        // The Box lets the lock overlay the text column at its top end instead of taking its own
        // space in the row.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier

            ) {
                Text(
                    text = name,
                    style = MeltaRiaTheme.typography.sm.regular,
                    color = MeltaRiaTheme.colors.text.primary
                )
                Spacer(modifier = Modifier.height(5.dp))
                Text(
                    text = description,
                    style = MeltaRiaTheme.typography.md.regular
                )
            }

            // A zIndex of 1 draws the lock above the text column where the two overlap.
            if (isLocked) {
                Lock(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .zIndex(1f),
                    size = LockSize.SMALL
                )
            }
        }
    }
}

/**
 * Renders the sample list in light and dark themes on the main background.
 */
@PreviewLightDark
@Composable
private fun ExpertTipsPagePreview() {
    MeltaRiaTheme {
        Box(
            modifier = Modifier
                .background(color = MeltaRiaTheme.colors.background.main)
                .fillMaxSize()
        ) {
            ExpertTipsPage(state = dummyExpertTipsPageItems)
        }
    }
}

/**
 * Shows a single locked row no matter what the subscriptions allow, because isLocked is passed
 * directly.
 */
@PreviewLightDark
@Composable
private fun ExpertTipAuthorPreview() {
    MeltaRiaTheme {
        Box(
            modifier = Modifier
                .background(color = MeltaRiaTheme.colors.background.main)
                .fillMaxSize()
        ) {
            ExpertTipAuthor(
                src = "https://images.example/sites/default/files/styles/thumbnail_app/public/expert_600x450.png",
                name = "Dr. Erika Beispiel",
                description = "Kauen Sie richtig",
                isLocked = true
            )
        }
    }
}
