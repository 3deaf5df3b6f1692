/*
 * Shows the search-results loading state: a full-width loading indicator, a 20 dp gap, then a
 * centered gray H1 headline with the localized loading text, stacked in a Column.
 */
package at.privirio.meltaria.ui.container.search.parts

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import at.privirio.meltaria.R
import at.privirio.meltaria.ui.components.HeadlineSize
import at.privirio.meltaria.ui.components.HeadlineText
import at.privirio.meltaria.ui.components.LoadingIndicator
import at.privirio.meltaria.ui.theme.colorGray500

internal object SearchResultsLoadingExpansion {

    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        Column {
            LoadingIndicator(modifier = Modifier.fillMaxWidth())
            Spacer(modifier = Modifier.height(20.dp))
            // Full width lets TextAlign.Center center the text across the whole column.
            HeadlineText(
                text = stringResource(id = R.string.search_recipes_loading),
                size = HeadlineSize.H1,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                color = colorGray500
            )
        }
    }
}
