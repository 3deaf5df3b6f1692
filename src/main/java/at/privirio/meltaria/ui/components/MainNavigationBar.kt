/*
 * Draws the app's bottom tab bar: a thin divider above a Material 3 navigation bar with one item
 * per list entry, in list order. The bar keeps no selection state of its own. The caller reports
 * the current destination through isSelected and receives taps through onSelect, so the caller
 * must change whatever isSelected reads for the highlight to move. All colours come from the
 * theme's semantic nav-bar palette.
 */
package at.privirio.meltaria.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import at.privirio.meltaria.R
import at.privirio.meltaria.ui.navigation.RootDestination
import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import at.privirio.meltaria.ui.theme.LocalSemanticColors
import at.privirio.meltaria.ui.utils.StringResource

/**
 * Four tabs in display order. Each pairs an icon drawable, a label resource and the destination
 * that is handed to both callbacks.
 */
val mainNavigation: List<MainNavigationState.MainNavigationItem> = listOf(
    MainNavigationState.MainNavigationItem(
        R.drawable.main_nav_home,
        StringResource.Id(R.string.tab_title_home),
        RootDestination.Home,
    ),
    MainNavigationState.MainNavigationItem(
        R.drawable.main_nav_suche,
        StringResource.Id(R.string.search_recipes_top_bar),
        RootDestination.Search,
    ),
    MainNavigationState.MainNavigationItem(
        R.drawable.main_nav_fruits,
        StringResource.Id(R.string.knowledge_tab_title),
        RootDestination.Knowledge,
    ),
    MainNavigationState.MainNavigationItem(
        R.drawable.main_nav_me,
        StringResource.Id(R.string.tab_cookbook),
        RootDestination.Cookbook,
    ),
)

/**
 * With the default callbacks, no item ever shows as selected and taps do nothing.
 */
@Composable
fun MainNavigationBar(
    items: List<MainNavigationState.MainNavigationItem>,
    onSelect: (RootDestination) -> Unit = {},
    isSelected: (RootDestination) -> Boolean = { false },
) {
    val navBarColors = LocalSemanticColors.current.navBar
    val selectedColor = navBarColors.text
    // Unselected items use the text colour at half opacity
    val unselectedColor = selectedColor.copy(alpha = 0.5f)

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Because the Column stacks its children from the top, the divider sits on the bar's upper
        // edge, between it and the screen content.
        Divider(
            color = navBarColors.divider,
        )

        NavigationBar(
            containerColor = navBarColors.fill,
            contentColor = navBarColors.text,
        ) {
            items.forEach {
                // The indicator is painted in the bar's fill colour, so it blends into the bar and
                // selection shows only through the brighter icon and label.
                val colors =
                    NavigationBarItemDefaults.colors(
                        selectedIconColor = selectedColor,
                        selectedTextColor = selectedColor,
                        indicatorColor = navBarColors.fill,
                        unselectedIconColor = unselectedColor,
                        unselectedTextColor = unselectedColor,
                    )
                // isSelected is asked once per item on each recomposition. If it returns true for
                // several destinations, all of them render as selected.
                val selected = isSelected(it.screen)

                // The icon has a null content description, so screen readers rely on the text
                // label. That label is held to one line and ellipsized when too long.
                NavigationBarItem(
                    selected = selected,
                    onClick = { onSelect(it.screen) },
                    icon = {
                        Icon(
                            painter = painterResource(it.icon),
                            contentDescription = null,
                        )
                    },
                    label = {
                        Text(
                            text = it.label.display(),
                            style = MeltaRiaTheme.typography.xxs.medium,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                    },
                    colors = colors,
                )
            }
        }
    }
}

@Preview
@Composable
private fun Preview() {
    MeltaRiaTheme {
        // Only the items are passed, so the preview shows every tab unselected.
        MainNavigationBar(items = mainNavigation)
    }
}
