/*
 * Renders a tappable profile summary: an avatar, the name over the email, and a trailing arrow, on
 * a rounded tertiary-button fill. The caller's modifier goes on the outer Box, while the inner Row
 * owns the fill, clipping, click handling and padding. A preview shows the card with sample values
 * inside the app theme.
 */
package at.privirio.meltaria.ui.screens.profile.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import at.privirio.meltaria.R
import at.privirio.meltaria.ui.components.BodyTextSize
import at.privirio.meltaria.ui.components.BodyText
import at.privirio.meltaria.ui.components.HeadlineSize
import at.privirio.meltaria.ui.components.HeadlineText
import at.privirio.meltaria.ui.components.image.AvatarImage
import at.privirio.meltaria.ui.previews.PreviewFullScreen
import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import at.privirio.meltaria.ui.theme.LocalSemanticColors

@Composable
fun ProfileCard(
    name: String,
    email: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    src: String = ""
) {
    Box(modifier) {
        // Clip comes before background and clickable so both the fill and the press indication
        // follow the rounded shape; padding comes after clickable, so the padded margin is part of
        // the tappable area.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(MaterialTheme.shapes.medium)
                .background(LocalSemanticColors.current.button.tertiaryDefaultFill)
                .clickable(onClick = onClick)
                .padding(
                    start = 15.dp,
                    top = 15.dp,
                    end = 10.dp,
                    bottom = 18.dp
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            AvatarImage(src, size = 70.dp)
            Spacer(Modifier.width(17.dp))
            // weight(1f) gives the text column all width left after the avatar, spacer and icon,
            // which pushes the arrow to the end edge.
            Column(
                modifier = Modifier
                    .weight(1f)
            ) {
                HeadlineText(name, HeadlineSize.H6)
                BodyText(
                    email,
                    BodyTextSize.Body2,
                    color = LocalSemanticColors.current.button.tertiaryText
                )
            }
            // A null contentDescription marks the arrow as decorative for accessibility, and its
            // tint matches the email text.
            Icon(
                painter = painterResource(R.drawable.ic_arrow_right),
                contentDescription = null,
                tint = LocalSemanticColors.current.button.tertiaryText
            )
        }
    }
}

@PreviewFullScreen
@Composable
private fun ProfileCardPreview() {
    MeltaRiaTheme {
        // src and onClick are omitted, so the preview uses their defaults.
        ProfileCard(
            "Erika Beispiel",
            "erika.beispiel@mail.example",
        )
    }
}
