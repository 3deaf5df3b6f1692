/*
 * Keeps the pager state across recreation through its Saver, so initialPage applies only on first
 * creation and not after restoring.
 */
package at.privirio.meltaria.ui.components.fancystack

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable

@Composable
fun rememberFancyStackState(initialPage: Int = 0): FancyStackPagerState {
    return rememberSaveable(saver = FancyStackPagerState.Saver) {
        FancyStackPagerState(
            currentPage = initialPage,
        )
    }
}
