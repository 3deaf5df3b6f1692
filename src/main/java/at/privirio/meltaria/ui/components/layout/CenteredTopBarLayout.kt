/*
 * Stacks a centered-text top app bar above a content area that takes all the remaining height. The
 * content lambda runs inside an inner column that scrolls vertically with the given scroll state,
 * or just fills the available height when the state is null. The padding is applied after the
 * scroll modifier, so it scrolls along with the content.
 */
package at.privirio.meltaria.ui.components.layout

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import at.privirio.meltaria.ui.components.CenteredTextTopAppBar

/**
 * The scroll state defaults to a remembered one, so content scrolls unless the caller passes null
 * explicitly.
 */
@Composable
fun CenteredTopBarLayout(
    title: String,
    onNavigateUp: (() -> Unit)? = null,
    contentPadding: PaddingValues = PaddingValues(15.dp),
    scrollState: ScrollState? = rememberScrollState(),
    content: @Composable ColumnScope.() -> Unit = {}
) {
    Column(
        Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        CenteredTextTopAppBar(onNavigateUp, title)

        // The 1f weight gives this box all the height the top bar leaves, which bounds the scroll
        // viewport of the inner column.
        Box(
            Modifier
                .fillMaxWidth()
                .weight(1f),
            contentAlignment = Alignment.TopStart
        ) {
            // Without a scroll state the content just fills the available height
            Column(
                (if (scrollState != null) Modifier.verticalScroll(scrollState) else Modifier.fillMaxHeight())
                    .padding(contentPadding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                content = content
            )
        }
    }
}
