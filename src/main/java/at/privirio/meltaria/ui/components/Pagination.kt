/*
 * Draws a full-width strip on the theme's subtle background with a previous button, a "current /
 * total" label and a next button, centered in a row. The composable holds no page state. Callers
 * pass the page numbers and change them in the two callbacks, which do nothing by default. Button
 * enabling treats pages as counted from 1.
 */
package at.privirio.meltaria.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import at.privirio.meltaria.R
import at.privirio.meltaria.ui.previews.previewThemeColor
import at.privirio.meltaria.ui.theme.MeltaRiaTheme

@Suppress("ktlint:standard:function-naming")
@Composable
fun Pagination(currentPage: Int, overallPages: Int, onClickNext: () -> Unit = {}, onClickPrev: () -> Unit = {}) {
    Row(
        modifier =
            Modifier
                .height(40.dp)
                .fillMaxWidth()
                .background(MeltaRiaTheme.colors.background.primarySubtle),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icons, and the label unless its style sets its own color, take LocalContentColor, so
        // both show the theme's primary text color.
        CompositionLocalProvider(LocalContentColor provides MeltaRiaTheme.colors.text.primary) {
            IconButton(
                onClick = onClickPrev,
                enabled = currentPage > 1,
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_chevron_left),
                    contentDescription = "previous",
                )
            }
            Text(
                "$currentPage / $overallPages",
                modifier = Modifier.width(100.dp),
                textAlign = TextAlign.Center,
                style = MeltaRiaTheme.typography.sm.regular,
            )

            IconButton(
                onClick = onClickNext,
                enabled = currentPage < overallPages,
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_chevron_right),
                    contentDescription = "next",
                )
            }
        }
    }
}

@Preview
@Composable
private fun Preview() {
    MeltaRiaTheme(previewThemeColor) {
        // Page 1 of 10 shows the previous button disabled and the next one enabled.
        Pagination(1, 10)
    }
}
