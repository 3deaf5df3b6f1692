/*
 * Renders a headline and a list of collapsible sections, each made of a clickable row with the
 * item headline and an arrow icon, with the item text shown beneath it only while that row is
 * expanded. Each row remembers its own expanded flag. That flag drives both the arrow's rotation
 * and the animated visibility of the text. Divider lines separate the rows.
 */
package at.privirio.meltaria.ui.screens.recipe.detail.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import at.privirio.meltaria.R
import at.privirio.meltaria.ui.components.BodyText
import at.privirio.meltaria.ui.components.BodyTextSize
import at.privirio.meltaria.ui.components.DividerLine
import at.privirio.meltaria.ui.components.HeadlineSize
import at.privirio.meltaria.ui.components.HeadlineText
import at.privirio.meltaria.ui.previews.PreviewFullScreen
import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import at.privirio.meltaria.ui.theme.colorBasilGreen500
import at.privirio.meltaria.ui.theme.colorGray900
import at.privirio.meltaria.ui.utils.toggle

val dummyImportantInfoItem = RecipeImportantInfoUiState.Item(
    headline = "Warum gesunde Ernährung so wichtig ist",
    text = "Lorem ipsum dolor sit amet, consetetur sadipscing elitr, sed diam nonumy eirmod tempor invidunt ut labore et dolore magna aliquyam erat, sed diam voluptua. " +
            "At vero eos et accusam et justo duo dolores et ea rebum. Stet clita kasd gubergren, no sea takimata sanctus est Lorem ipsum dolor sit amet. " +
            "Lorem ipsum dolor sit amet, consetetur sadipscing elitr, sed diam nonumy eirmod tempor invidunt ut labore et dolore magna aliquyam erat, sed diam voluptua. " +
            "At vero eos et accusam et justo duo dolores et ea rebum. Stet clita kasd gubergren, no sea takimata sanctus est Lorem ipsum dolor sit amet.",
)

/**
 * Three items that share one text and differ only in headline, built by copying the first item.
 */
val dummyImportantInfoItems = listOf(
    dummyImportantInfoItem,
    dummyImportantInfoItem.copy(headline = "Wie ernähre ich mich möglichst gesund?"),
    dummyImportantInfoItem.copy(headline = "Wie nehme ich auf gesunde Art ab?"),
)

@Composable
fun RecipeImportantInfo(
    modifier: Modifier = Modifier,
    state: RecipeImportantInfoUiState = RecipeImportantInfoUiState(),
) {
    Column(
        modifier = modifier,
    ) {
        HeadlineText(
            text = state.headline.display(),
            size = HeadlineSize.H5,
        )

        Spacer(Modifier.height(12.dp))

        // The expanded flag is remembered by its call position inside this loop. It therefore
        // belongs to the index, not to the item. If the list is reordered, an open section stays
        // open at the same position.
        state.items.forEachIndexed { index, item ->
            val showContent = remember { mutableStateOf(false) }
            // Animates between 0 and 180 degrees, so the arrow points down while collapsed and
            // flips up once the flag becomes true.
            val rotation by animateFloatAsState(if (showContent.value) 180f else 0f)
            // A divider is drawn above every row, and one more is added after the last row. Three
            // items give four lines, and an empty list draws none.
            DividerLine()

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { showContent.toggle() }
                    .padding(vertical = 12.dp),
                contentAlignment = Alignment.CenterStart,
            ) {
                BodyText(
                    text = item.headline,
                    size = BodyTextSize.Body2,
                    color = colorGray900,
                )

                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_down),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .rotate(rotation),
                    tint = colorBasilGreen500,
                )
            }

            // The 12dp spacers sit inside the animated block, so the gap around the text appears
            // and disappears together with it.
            AnimatedVisibility(visible = showContent.value) {
                Column {
                    Spacer(Modifier.height(12.dp))
                    BodyText(
                        text = item.text,
                        size = BodyTextSize.Body2,
                        color = colorGray900,
                    )
                    Spacer(Modifier.height(12.dp))
                }
            }

            // lastIndex is -1 for an empty list, so this branch is only reached when at least one
            // item exists.
            if (index == state.items.lastIndex) {
                DividerLine()
            }
        }
    }
}

@PreviewFullScreen
@Composable
private fun Preview() {
    MeltaRiaTheme {
        // Uses the default state of RecipeImportantInfoUiState, because no state is passed in.
        RecipeImportantInfo()
    }
}
