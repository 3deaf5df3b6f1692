/*
 * Shows the placeholder for an empty cookbook: an illustration, a centered info headline and an
 * underlined text button, stacked in a column that sits centered in a box. The caller sets the
 * size of that box through modifier, and a button click goes straight to onMoreClick.
 */
package at.privirio.meltaria.ui.screens.my.components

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
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

import at.privirio.meltaria.R
import at.privirio.meltaria.ui.components.HeadlineSize
import at.privirio.meltaria.ui.components.HeadlineText
import at.privirio.meltaria.ui.components.TextOnlyButton
import at.privirio.meltaria.ui.previews.PreviewFullScreen
import at.privirio.meltaria.ui.theme.MeltaRiaTheme

/**
 * onMoreClick defaults to a no-op so the preview can call this without arguments.
 */
@Composable
fun CookbookEmpty(
    modifier: Modifier = Modifier,
    onMoreClick: () -> Unit = {}
) {
    // Only this outer Box gets the caller's modifier, so its size sets the area in which the
    // column is centered.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // The 60dp side padding narrows the column and so sets where the centered headline wraps;
        // Top arrangement keeps the items packed together.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 60.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The null contentDescription marks the image as decorative for accessibility
            // services.
            Image(
                painter = painterResource(id = R.drawable.apple_like),
                contentDescription = null,
                modifier = Modifier.width(160.dp)
            )

            Spacer(modifier = Modifier.height(30.dp))

            HeadlineText(
                text = stringResource(R.string.my_cookbook_empty_info),
                size = HeadlineSize.H5,
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(18.dp))

            // The style takes the theme's small medium text and adds only an underline.
            TextOnlyButton(
                text = stringResource(R.string.my_cookbook_empty_more_button),
                textStyle = MeltaRiaTheme.typography.sm.medium.copy(
                    textDecoration = TextDecoration.Underline
                ),
                onClick = onMoreClick
            )
        }
    }
}

@Composable
@PreviewFullScreen
private fun EmptyPreview() {
    // The theme is needed here because the button reads MeltaRiaTheme.typography.
    MeltaRiaTheme {
        CookbookEmpty()
    }
}
