package at.privirio.meltaria.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import at.privirio.meltaria.ui.previews.previewThemeColor
import at.privirio.meltaria.ui.theme.MeltaRiaTheme

/**
 * A scrollable section with a headline and a row of sneak items.
 *
 * @param headline The headline of the section.
 * @param items The number of items in the row.
 * @param horizontalContentPadding The padding of the section.
 * @param gap The gap between the items.
 * @param modifier The modifier of the section.
 * @param content The content of the row.
 */
@Composable
fun ScrollableSneakSection(
        headline: String,
        items: Int,
        modifier: Modifier = Modifier,
        horizontalContentPadding: Dp = 15.dp,
        gap: Dp = 15.dp,
        content: @Composable RowScope.(index: Int, itemWidth: Dp) -> Unit
) {
  // The caller's modifier applies to the whole column, and the headline and row stack from the
  // top-left.
  Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start, modifier = modifier) {
    // The headline uses the same horizontal padding as the row below it, so changing one default
    // moves both.
    Text(
            headline,
            color = MeltaRiaTheme.colors.text.primary,
            style = MeltaRiaTheme.typography.sm.medium,
            modifier = Modifier.padding(horizontal = horizontalContentPadding),
    )
    // This fixed 10dp headline-to-row spacing does not depend on `gap`.
    Spacer(Modifier.height(10.dp))
    // `items` and `gap` pass through unchanged, and the row supplies the itemWidth that `content`
    // receives for each index.
    ScrollableSneakRow(items, horizontalContentPadding, gap = gap, content = content)
  }
}

@Preview(widthDp = 400, heightDp = 300)
@Composable
private fun CollectionsSectionPreview() {
  MeltaRiaTheme(colors = previewThemeColor) {
    ScrollableSneakSection(
            headline = "Headline",
            items = 6,
    ) { index, width ->
      repeat(3) {
        Box(modifier = Modifier
            .height(600.dp).width(width).background(Color.Red), contentAlignment = Alignment.Center) {
          Text("$index", color = Color.White)
        }
      }
    }
  }
}
