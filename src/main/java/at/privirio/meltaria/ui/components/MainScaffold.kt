/*
 * Lays out a screen with the caller's content above a bottom navigation bar, using the Material 3
 * Scaffold. The bar appears only when showBottomNavigation is true and the keyboard state reads
 * not visible, and it expands and shrinks vertically as that changes. The item list and both
 * callbacks are passed unchanged to MainNavigationBar, so the caller owns both selection and
 * navigation.
 */
package at.privirio.meltaria.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import at.privirio.meltaria.ui.navigation.RootDestination
import at.privirio.meltaria.ui.previews.PreviewFullScreen
import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import at.privirio.meltaria.ui.utils.rememberKeyboardVisibleAsState

@Composable
fun MainScaffold(
    mainNavigationItems: List<MainNavigationState.MainNavigationItem> = mainNavigation,
    onMainNavigationSelect: (RootDestination) -> Unit = {},
    isMainNavigationItemSelected: (RootDestination) -> Boolean = { false },
    showBottomNavigation: Boolean = true,
    content: @Composable () -> Unit,
) {

    // Even when showBottomNavigation is true, an open keyboard collapses the bar.
    Scaffold(
        modifier = Modifier,
        bottomBar = {
            val keyboardVisible by rememberKeyboardVisibleAsState()

            AnimatedVisibility(
                visible = showBottomNavigation && !keyboardVisible,
                enter = expandVertically(),
                exit = shrinkVertically(),
            ) {
                MainNavigationBar(
                    mainNavigationItems,
                    onMainNavigationSelect,
                    isMainNavigationItemSelected
                )
            }
        },
        content = { paddingValues ->
            Box(
                modifier = Modifier
                    .padding(bottom = paddingValues.calculateBottomPadding())
                    .fillMaxSize()
            ) {
                // Only the bottom inset is applied, because this Scaffold has no top bar. The
                // inset follows the bar's measured height, so the content gains the freed space
                // when the bar collapses.
                content()
            }
        }
    )
}


@PreviewFullScreen
@Composable
private fun Preview() {
    MeltaRiaTheme {
        // All defaults are used: the default items, a click handler that does nothing, and no item
        // marked as selected.
        MainScaffold() {
            Text("Main Scaffold", modifier = Modifier.padding(16.dp).fillMaxWidth())
        }
    }
}
