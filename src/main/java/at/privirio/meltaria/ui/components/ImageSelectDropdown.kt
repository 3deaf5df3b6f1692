/*
 * Wraps any caller-supplied composable so that tapping it opens a menu offering to take a photo or
 * to pick one from the photo library. The open flag is local remembered state: the clickable Box
 * sets it, and each menu item runs its callback and then clears it, as does dismissing the menu.
 */
package at.privirio.meltaria.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import at.privirio.meltaria.R
import at.privirio.meltaria.ui.previews.PreviewFullScreen
import at.privirio.meltaria.ui.theme.MeltaRiaTheme

/**
 * Both callbacks default to no-ops, so a caller that passes only content gets a menu whose items
 * just close it.
 */
@Composable
fun ImageSelectDropdown(
    modifier: Modifier = Modifier,
    onClickCamera: () -> Unit = {},
    onClickPhotoPicker: () -> Unit = {},
    content: @Composable () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Held inside this composable, so it survives recomposition, but the caller can neither
        // read nor set whether the menu is open.
        var isExpanded by remember { mutableStateOf(false) }
        Box(
            modifier = Modifier.clickable { isExpanded = true },
            contentAlignment  = Alignment.TopStart,
        ) {
            content()
        }
        // Tapping outside the menu or pressing back triggers onDismissRequest, which closes the
        // menu without invoking either callback.
        DropdownMenu(expanded = isExpanded, onDismissRequest = { isExpanded = false }) {
            // The callback runs before the flag is reset, so the menu closes in the same click
            // handler that starts the action.
            DropdownMenuItem(
                text = {
                    Text("Take Photo")
                },
                onClick = {
                    onClickCamera()
                    isExpanded = false
                },
                trailingIcon = {
                    Icon(painterResource(R.drawable.ic_camera_lens), contentDescription = "Camera")
                }
            )
            DividerLine()
            DropdownMenuItem(
                text = {
                    Text("Select from Photo Library")
                },
                onClick = {
                    onClickPhotoPicker()
                    isExpanded = false
                },
                trailingIcon = {
                    Icon(painterResource(R.drawable.ic_photo_library), contentDescription = "Photo Library")
                }
            )
        }
    }
}

/**
 * Renders the dropdown around a gray, full-width, 200 dp tall box as its tappable content.
 */
@PreviewFullScreen
@Composable
private fun Preview() {
    MeltaRiaTheme {
        ImageSelectDropdown(
            onClickCamera = {},
            onClickPhotoPicker = {},
        ) {
            Box(modifier = Modifier
                .background(Color.Gray)
                .fillMaxWidth()
                .height(200.dp)
            )
        }
    }
}
