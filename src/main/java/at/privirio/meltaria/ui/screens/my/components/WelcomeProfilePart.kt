/*
 * Shows a signed-in user's summary in one centered column: avatar, name, a large favorites count
 * with its caption, then an outline button that calls onClickOpen. Every value arrives as a
 * parameter and nothing is remembered, so the caller owns the state and the layout changes only
 * when new arguments are passed.
 */
package at.privirio.meltaria.ui.screens.my.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import at.privirio.meltaria.R
import at.privirio.meltaria.ui.components.HeadlineSize
import at.privirio.meltaria.ui.components.HeadlineText
import at.privirio.meltaria.ui.components.OutlineButton
import at.privirio.meltaria.ui.components.OverlineSize
import at.privirio.meltaria.ui.components.OverlineText
import at.privirio.meltaria.ui.components.image.AvatarImage
import at.privirio.meltaria.ui.theme.MeltaRiaTheme

@Composable
fun WelcomeProfilePart(
    src: String,
    name: String,
    count: Int,
    onClickOpen: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // src goes straight to AvatarImage at a fixed 120 dp size, so the loading and failure
        // behavior are those of AvatarImage.
        AvatarImage(src = src, size = 120.dp)
        Spacer(modifier = Modifier.height(9.dp))
        HeadlineText(
            text = name,
            size = HeadlineSize.H6
        )
        Spacer(modifier = Modifier.height(24.dp))
        // The count is printed with plain toString and no grouping, so 257 shows as "257", 12000
        // as "12000", and a negative value keeps its minus sign.
        HeadlineText(
            text = count.toString(),
            size = HeadlineSize.H1
        )
        // A 1 dp gap keeps the caption tight under the number, unlike the wider gaps that separate
        // the other groups.
        Spacer(modifier = Modifier.height(1.dp))
        OverlineText(
            text = stringResource(id = R.string.my_cookbook_favorites_caption),
            size = OverlineSize.XS,
        )
        Spacer(modifier = Modifier.height(16.dp))
        OutlineButton(
            text = stringResource(id = R.string.my_cookbook_open),
            onClick = onClickOpen,
        )
    }
}

@Preview
@Composable
private fun WelcomeProfilePreview() {
    MeltaRiaTheme {
        // The arguments are positional in the order src, name, count, onClickOpen.
        WelcomeProfilePart(
            "https://randomuser.me/portraits/men/75.jpg",
            "Jordan",
            257,
            {}
        )
    }
}
