/*
 * Lays out the home screen as a column with three parts: a logo top bar, a content area below it,
 * and an optional banner at the bottom. The top bar's trailing slot shows either the user's avatar
 * or a generic person icon, and both call the same onAccountClick callback. Which of the two
 * appears depends only on whether avatarUrl is null. Two previews render the screen for each theme
 * color set, once signed out and once with an avatar URL.
 */
package at.privirio.meltaria.ui.screens.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import at.privirio.meltaria.R
import at.privirio.meltaria.ui.components.LogoTopAppBar
import at.privirio.meltaria.ui.previews.PreviewFullScreen
import at.privirio.meltaria.ui.previews.ThemeColorParameterProvider
import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import at.privirio.meltaria.ui.theme.SemanticColors
import at.privirio.meltaria.ui.theme.white

import coil.compose.AsyncImage

@Composable
fun HomeScreen(
    avatarUrl: String? = null,
    onAccountClick: () -> Unit = {},
    banner: @Composable () -> Unit = {},
    content: @Composable BoxScope.() -> Unit = {},
) {
    Column {
        LogoTopAppBar {
            // Any non-null URL selects the avatar branch, even an empty one; only null falls back
            // to the person icon.
            if (avatarUrl != null) {
                // Clipping comes before border and clickable, so the ring and the touch ripple
                // follow the circle. The 6dp vertical offset matches the IconButton below, so both
                // variants sit at the same height.
                Box(
                    modifier = Modifier
                        .padding(end = 13.dp)
                        .offset(y = 6.dp)
                        .clip(CircleShape)
                        .border(1.dp, white, CircleShape)
                        .clickable(onClick = onAccountClick),
                ) {
                    // The image is clipped to a 36dp circle, and the 0.5dp padding on each side
                    // leaves 35dp for the picture inside the white ring.
                    val avatarModifier = Modifier
                        .size(36.dp)
                        .clip(CircleShape)
                        .padding(0.5.dp)
                    // Previews can't load remote images, so a bundled avatar is shown instead
                    if (LocalInspectionMode.current) {
                        Image(
                            painter = painterResource(R.drawable.avatar),
                            contentDescription = null,
                            modifier = avatarModifier,
                            contentScale = ContentScale.Crop,
                        )
                    } else {
                        // No placeholder is given, so the circle shows only the white border until
                        // the remote image has loaded.
                        AsyncImage(
                            model = avatarUrl,
                            contentDescription = null,
                            modifier = avatarModifier,
                            contentScale = ContentScale.Crop,
                        )
                    }
                }
            } else {
                IconButton(onClick = onAccountClick, modifier = Modifier.offset(y = 6.dp)) {
                    // The tint comes from the header bar's default text color, so the icon follows
                    // the active color set.
                    Icon(Icons.Outlined.Person, "Account", tint = MeltaRiaTheme.colors.headerBar.defaultText)
                }
            }
        }

        // weight(1f) gives this box all the height left after the bar and banner are measured,
        // which keeps the banner pinned to the bottom.
        Box(modifier = Modifier
            .weight(1f)
            .fillMaxWidth()){
            content()
        }
        banner()
    }
}

@PreviewFullScreen
@Composable
private fun HomeScreenPreview(
    @PreviewParameter(ThemeColorParameterProvider::class) colors: SemanticColors
) {
    MeltaRiaTheme(colors) {
        // All defaults are used, so this shows the signed-out person icon and an empty content
        // area.
        HomeScreen()
    }
}

@PreviewFullScreen
@Composable
private fun HomeScreenAuthenticatedPreview(
    @PreviewParameter(ThemeColorParameterProvider::class) colors: SemanticColors
) {
    MeltaRiaTheme(colors) {
        // In a preview this URL is never fetched, because inspection mode swaps in the bundled
        // avatar drawable.
        HomeScreen(avatarUrl = "https://avatars.example/avatar.jpg")
    }
}
