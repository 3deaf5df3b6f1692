/*
 * Shows just a full-width loading indicator, the variant of the search loading state without the
 * headline text.
 */
package at.privirio.meltaria.ui.container.search.parts

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import at.privirio.meltaria.ui.components.LoadingIndicator

internal object SearchResultsLoadingIndicator {

    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        LoadingIndicator(modifier = Modifier.fillMaxWidth())
    }
}
