/*
 * Shows the home screen's server-driven interface in a lazy list and scrolls it back to the top
 * when the view model's scroll-up flag turns true. Search requests from inside the interface go to
 * the view model first and are then passed on to the surrounding navigation controller.
 */
package at.privirio.meltaria.ui.screens.home

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import at.privirio.meltaria.ui.components.sdui.ServerUserInterface
import at.privirio.meltaria.ui.composition.LocalEatNavigationController
import at.privirio.meltaria.ui.composition.NavigationLocalProvider

@Composable
fun HomeContentContainer(model: HomeContentViewModel = hiltViewModel()) {
    val listState = rememberLazyListState()
    val scrollUp by model.homeScrollUp.collectAsStateWithLifecycle(false)
    // The effect is keyed on the flag, so it restarts only when the value changes, and a second
    // true with no false in between doesn't scroll again.
    LaunchedEffect(scrollUp) {
        if(scrollUp) listState.animateScrollToItem(0)
    }
    val localNavController = LocalEatNavigationController.current
    NavigationLocalProvider(
        navigationController = localNavController.copy(
            onSearchFor = { params, anim ->
                model.loadSearch(params)
                localNavController.onSearchFor(params, anim)
            }
        )
    ) {
        ServerUserInterface(
            ui = model.state.collectAsState().value,
            state = listState,
        )
    }
}
