/*
 * Shows the placeholder for an empty shopping list, with an illustration above a message, centered
 * as a column inside a box whose size comes from the caller.
 */
package at.privirio.meltaria.ui.screens.my.shopping.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import at.privirio.meltaria.R
import at.privirio.meltaria.ui.components.HeadlineSize
import at.privirio.meltaria.ui.components.HeadlineText
import at.privirio.meltaria.ui.previews.PreviewFullScreen
import at.privirio.meltaria.ui.theme.MeltaRiaTheme

/**
 * The outer Box has no size of its own, so the caller's modifier decides the area the content is
 * centered in.
 */
@Composable
fun ShoppingListEmpty(modifier: Modifier = Modifier,
                      onClickMore: () -> Unit = {}) {
    Box(modifier = modifier,
        contentAlignment = Alignment.Center) {
        // The 60 dp side padding narrows the column, so the headline wraps into short lines
        // instead of spanning the full width.
        Column(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 60.dp, vertical = 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally) {
            // A null contentDescription makes accessibility services skip the image, so the
            // headline below carries the message.
            Image(
                painter = painterResource(R.drawable.apple_shopping_list),
                contentDescription = null,
                modifier = Modifier
                    .width(160.dp),
            )
            Spacer(modifier = Modifier.height(30.dp))
            // TextAlign.Center centers each wrapped line of the message inside the narrowed
            // column.
            HeadlineText(text = stringResource(R.string.shopping_list_empty_info),
                size = HeadlineSize.H5,
                textAlign = TextAlign.Center)
        }
    }
}

@PreviewFullScreen
@Composable
private fun ShoppingListEmptyPreview() {
    MeltaRiaTheme {
    }
}
