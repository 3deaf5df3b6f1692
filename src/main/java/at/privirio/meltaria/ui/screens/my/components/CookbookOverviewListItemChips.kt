/*
 * Renders a wrapping row of rounded, bordered chips, one per entry in the state's list, each
 * showing its label followed by its count in the tag number colour. Chips flow onto a new line
 * when the width runs out and sit 8dp apart. A tap reports only the chip's position in the list,
 * so the caller must look it up in the same list it passed in.
 */
package at.privirio.meltaria.ui.screens.my.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import at.privirio.meltaria.ui.components.SublineText
import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import at.privirio.meltaria.ui.theme.LocalSemanticColors
import at.privirio.meltaria.ui.theme.circleCornerShape
import at.privirio.meltaria.ui.theme.colorWhite

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun CookbookOverviewListItemChips(
    modifier: Modifier = Modifier,
    onItemClick: (Int) -> Unit = {},
    state: CookbookOverviewListItemChipsState = CookbookOverviewListItemChipsState(),
) {
    Box(modifier = modifier) {
        // The 5dp vertical padding stays even with an empty list, so an empty state still takes
        // 10dp of height with no chips.
        FlowRow(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 15.dp, vertical = 5.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Each chip is clipped to circleCornerShape before clickable, background and border,
            // so the touch ripple and the white fill follow the rounded outline; onItemClick gets
            // the index, so chips with equal labels are told apart only by position.
            state.list.forEachIndexed { index, chip ->
                Row(
                    modifier = Modifier
                        .padding(vertical = 5.dp)
                        .clip(circleCornerShape)
                        .clickable { onItemClick(index) }
                        .background(colorWhite)
                        .border(
                            width = 1.dp,
                            color = LocalSemanticColors.current.text.main,
                            shape = circleCornerShape,
                        )
                        .padding(vertical = 2.5.dp, horizontal = 12.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    SublineText(text = chip.label)
                    Spacer(modifier = Modifier.width(4.dp))
                    // The count becomes text by string interpolation, so 12 shows as 12 with no
                    // grouping or plural handling.
                    SublineText(
                        text = "${chip.count}",
                        color = LocalSemanticColors.current.tag.numberText,
                    )
                }
            }
        }
    }
}

@Preview(showSystemUi = false)
@Composable
private fun CookbookOverviewListItemChipsPreview() {
    MeltaRiaTheme {

    }
}
