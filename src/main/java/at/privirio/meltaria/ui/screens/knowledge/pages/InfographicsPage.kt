/*
 * Shows knowledge infographics as a vertical list of titled sections, each with a horizontally
 * scrolling row of teasers. Each item is locked when it is premium and the current subscription
 * cannot view premium infographics. Tapping a locked item goes to the navigation controller's
 * premium lock handler; tapping any other item passes its id to the caller's onClick.
 */
package at.privirio.meltaria.ui.screens.knowledge.pages

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import at.privirio.meltaria.domain.model.knowledge.Knowledge
import at.privirio.meltaria.ui.components.knowledge.InfographicTeaser
import at.privirio.meltaria.ui.composition.LocalCurrentSubscriptionsProvider
import at.privirio.meltaria.ui.composition.LocalEatNavigationController
import at.privirio.meltaria.ui.theme.MeltaRiaTheme

/**
 * Five sections titled A to E, each with items whose ids run from 1 to 6; even ids are premium, so
 * items 2, 4 and 6 are premium in every section.
 */
val dummyDataInfographicSections: List<Knowledge.Infographics.Section> =
    listOf("A", "B", "C", "D", "E").map { s ->
        Knowledge.Infographics.Section(
            (1..6).map {
                Knowledge.Infographics.Item(
                    id = it,
                    imageUrl = "",
                    isPremium = it % 2 == 0
                )
            },
            s
        )
    }

@Composable
fun InfographicsPage(
    state: List<Knowledge.Infographics.Section>,
    modifier: Modifier = Modifier,
    onClick: (Int) -> Unit = {},
) {
    // The caller's modifier is chained after the full-height and full-width sizing, so its changes
    // apply on top of that sizing.
    LazyColumn(
        modifier = Modifier
            .fillMaxHeight()
            .fillMaxWidth()
            .then(modifier),
        verticalArrangement = Arrangement.spacedBy(30.dp)
    ) {
        // Each section becomes one list entry holding its title above a nested row.
        items(state) { section ->
            Text(
                text = section.title,
                modifier = Modifier
                    .padding(horizontal = 15.dp)
                    .padding(bottom = 10.dp),
                style = MeltaRiaTheme.typography.sm.medium.copy(color = MeltaRiaTheme.colors.text.primary)
            )
            LazyRow(
                modifier = Modifier
                    .fillMaxWidth(),
                contentPadding = PaddingValues(
                    horizontal = 15.dp
                ),
                horizontalArrangement = Arrangement.spacedBy(15.dp)
            ) {
                items(section.items) { item ->
                    val isUserPremium = LocalCurrentSubscriptionsProvider.current.canViewPremiumInfographics
                    val navigationController = LocalEatNavigationController.current
                    InfographicTeaser(
                        imageUrl = item.imageUrl,
                        isLocked = item.isPremium && !isUserPremium,
                        modifier = Modifier
                            .clickable {
                                // This uses the same condition as isLocked, so a teaser that looks
                                // locked also acts locked when tapped.
                                if (item.isPremium && !isUserPremium) {
                                    navigationController.onPremiumLockClick()
                                    // Leaving the lambda here keeps a locked tap from reaching
                                    // onClick.
                                    return@clickable
                                }
                                // Only the item id is passed, not its section; in the sample data
                                // the same ids appear in every section.
                                onClick(item.id)
                            }
                    )
                }
            }
        }
    }
}


@Preview
@Composable
private fun InfographicPagePreview() {
    MeltaRiaTheme {
        // onClick keeps its default of doing nothing, so taps in the preview only reach the
        // premium lock path.
        InfographicsPage(state = dummyDataInfographicSections)
    }
}
