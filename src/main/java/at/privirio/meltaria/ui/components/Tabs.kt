/*
 * Provides two horizontally scrolling tab strips, both built from StringResource labels. TabsText
 * uses a Material3 ScrollableTabRow with a thin underline in the active color and no divider.
 * TabsFilled lays TabFilled items out in a plain scrolling Row. Both are stateless: the caller
 * owns selectedTabIndex and updates it from onTabClick, which receives the clicked tab's position
 * in the list. A light/dark preview renders both strips with four sample labels.
 */
package at.privirio.meltaria.ui.components

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Surface
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import at.privirio.meltaria.ui.previews.previewThemeColor
import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import at.privirio.meltaria.ui.utils.StringResource

/**
 * selectedTabIndex must be a valid position in tabs, because the indicator reads
 * tabPositions[selectedTabIndex], which throws for an empty list or an index out of range.
 */
@Composable
fun TabsText(tabs: List<StringResource>,
            selectedTabIndex: Int,
            onTabClick: (index: Int) -> Unit,
            modifier: Modifier = Modifier,
            edgePadding: Dp = 15.dp
) {
    // The transparent container lets the parent's background show through, and contentColor sets
    // the default label color of the tabs.
    ScrollableTabRow(
        selectedTabIndex = selectedTabIndex,
        modifier = modifier,
        containerColor = Color.Transparent,
        contentColor = MeltaRiaTheme.colors.tabNavigation.tabTextDefault,
        edgePadding = edgePadding,
        indicator = { tabPositions ->
            TabRowDefaults.Indicator(
                modifier = Modifier.tabIndicatorOffset(tabPositions[selectedTabIndex]),
                height = 1.dp,
                color = MeltaRiaTheme.colors.tabNavigation.tabTextActive
            )
        },
        // no divider below the tabs
        divider = {}
    ) {
        // Each tab reports its own list position, so clicking the third label calls onTabClick(2).
        tabs.forEachIndexed { index, text ->
            TabText(text, index == selectedTabIndex) {
                onTabClick(index)
            }
        }
    }
}

/**
 * This variant has no indicator, so the selected tab is marked only by the flag passed to each
 * TabFilled.
 */
@Composable
fun TabsFilled(tabs: List<StringResource>,
             selectedTabIndex: Int,
             onTabClick: (index: Int) -> Unit,
             modifier: Modifier = Modifier,
             edgePadding: Dp = 5.dp
) {
    // The scroll modifier comes before the caller's modifier, so any padding passed in lies inside
    // the scrolling area and moves with the tabs.
    Row(
        modifier = Modifier.horizontalScroll(rememberScrollState()).then(modifier),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.Top
    ) {
        // spacedBy also puts a 10dp gap after this spacer, so the default outer margin is 5 + 10 =
        // 15dp on each side.
        Spacer(Modifier.width(edgePadding))
        tabs.forEachIndexed { index, text ->
            TabFilled(text, index == selectedTabIndex) {
                onTabClick(index)
            }
        }
        Spacer(Modifier.width(edgePadding))
    }
}

@PreviewLightDark
@Composable
private fun PreviewTabs() = MeltaRiaTheme(previewThemeColor) {
    // index is a plain local rather than Compose state, so the preview always renders tab 0 as
    // selected.
    var index: Int

    //Scrollable
    Surface {
        index = 0
        TabsFilled(
            tabs = listOf(
                StringResource.Text("Alle Rezepte"),
                StringResource.Text("Gespeichert"),
                StringResource.Text("Eigene"),
                StringResource.Text("Neu"),
            ),
            selectedTabIndex = index,
            onTabClick = {
                index = it
            },
            modifier = Modifier.padding(15.dp)
        )
    }

    Surface {
        index = 0
        TabsText(
            tabs = listOf(
                StringResource.Text("Alle Rezepte"),
                StringResource.Text("Gespeichert"),
                StringResource.Text("Eigene"),
                StringResource.Text("Neu"),
            ),
            selectedTabIndex = index,
            onTabClick = {
                index = it
            },
            modifier = Modifier.padding(15.dp)
        )
    }

}
