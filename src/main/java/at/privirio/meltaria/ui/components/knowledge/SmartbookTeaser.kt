/*
 * Renders a smartbook teaser as a full-width image loaded asynchronously from the state's URL. A
 * lock icon is laid over the top-left corner when the item is locked and the current subscriptions
 * don't grant premium smartbook viewing. The title and text are joined into the image's content
 * description, so the teaser shows no visible text of its own.
 */
package at.privirio.meltaria.ui.components.knowledge

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import at.privirio.meltaria.ui.components.Lock
import at.privirio.meltaria.ui.composition.LocalCurrentSubscriptionsProvider
import at.privirio.meltaria.ui.theme.MeltaRiaTheme

import coil.compose.AsyncImage

@Composable
fun SmartbookTeaser(
    state: SmartbookTeaserUiState,
    modifier: Modifier = Modifier
) {
    // Read from a composition local, so whether the lock shows depends on the subscription state
    // provided higher up the tree.
    val featureAccess = LocalCurrentSubscriptionsProvider.current
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        AsyncImage(
            model = state.imageUrl,
            contentDescription = "${state.title}. ${state.text}.",
            modifier = Modifier.fillMaxWidth()
        )
        // Premium smartbooks show a lock unless the user's subscription unlocks them
        if (state.isLocked && !featureAccess.canViewPremiumSmartbooks) {
            // zIndex 2 keeps the lock drawn above the image in the shared Box.
            Lock(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .zIndex(2f)
                    .padding(15.dp)
            )
        }
    }
}

@Composable
private fun Preview() {
    MeltaRiaTheme {

    }
}
