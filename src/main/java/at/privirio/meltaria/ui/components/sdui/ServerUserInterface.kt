/*
 * Draws a server-supplied UserInterface as a vertical stack of its blocks: ServerBlock draws each
 * block and ServerElement draws the elements inside it. One overload composes blocks lazily in a
 * LazyColumn that scrolls with the given or remembered list state; the other composes every block
 * at once in a plain Column.
 */
package at.privirio.meltaria.ui.components.sdui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import at.privirio.meltaria.domain.model.sdui.UserInterface
import at.privirio.meltaria.ui.theme.MeltaRiaTheme

@Composable
fun ServerUserInterface(
    modifier: Modifier = Modifier,
    ui: UserInterface = UserInterface(),
    state: LazyListState = rememberLazyListState()
) {
    Box(
        modifier = modifier
    ) {
        // The caller's modifier sizes the Box, and the list fills whatever space that leaves.
        LazyColumn(modifier = Modifier.Companion.fillMaxSize(), state = state) {
            items(ui.blocks) { block ->
                ServerBlock(block) { ServerElement(it) }
            }
        }
    }
}

@Composable
fun ServerUserInterface(
    modifier: Modifier = Modifier,
    ui: UserInterface = UserInterface()
) {
    // fillMaxSize comes first, so caller padding is applied inside the full-size area.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .then(modifier)
    ) {
        ui.blocks.forEach {
            ServerBlock(it) { element -> ServerElement(element) }
        }
    }
}

@Preview(showBackground = true, widthDp = 320, heightDp = 480)
@Composable
private fun ServerUiBlockPreview() {
    MeltaRiaTheme {
        // With no state argument, Kotlin picks the overload that needs no defaults here, so this
        // previews the Column version.
        ServerUserInterface(
            modifier = Modifier.padding(
                start = 0.dp,
                top = 8.dp,
                end = 0.dp,
                bottom = 48.dp
            ),
            ui = UserInterface(),
        )
    }
}
