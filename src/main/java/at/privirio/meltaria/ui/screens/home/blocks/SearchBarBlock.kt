/*
 * Renders the home search entry as a full-width SearchTextButton inside a padded box, forwarding
 * clicks unchanged to the caller.
 */
package at.privirio.meltaria.ui.screens.home.blocks

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import at.privirio.meltaria.R
import at.privirio.meltaria.ui.components.SearchTextButton

/**
 * The text defaults to the home search label resource, so callers pass it only to override that
 * label.
 */
@Composable
fun SearchBarBlock(
    onClick: () -> Unit,
    text: String = stringResource(id = R.string.home_search_text_button)
) {
    // Bottom padding is 6dp, against 15dp on the start, top and end sides.
    Box(
        Modifier.padding(start = 15.dp, top = 15.dp, end = 15.dp, bottom = 6.dp),
        contentAlignment = Alignment.TopStart
    ) {
        SearchTextButton(text, Modifier.fillMaxWidth(), onClick)
    }
}
