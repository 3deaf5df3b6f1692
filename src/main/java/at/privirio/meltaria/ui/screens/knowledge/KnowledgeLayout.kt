/*
 * Provides the frame for knowledge screens: a full-size column painted with the theme's main
 * background colour, with a centred-title app bar stacked above whatever content the caller
 * supplies.
 */
package at.privirio.meltaria.ui.screens.knowledge

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import at.privirio.meltaria.ui.components.CenteredTextTopAppBar
import at.privirio.meltaria.ui.theme.MeltaRiaTheme

/**
 * The knowledge tab's frame: a header bar with the given text above the content, which fills the
 * remaining height.
 */
@Composable
fun KnowledgeLayout(
    headerText: String,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MeltaRiaTheme.colors.background.main),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The bar is emitted first so it sits at the top; content runs in the Column's scope,
        // where it can use weight to claim the space left.
        CenteredTextTopAppBar(text = headerText)
        content()
    }
}
