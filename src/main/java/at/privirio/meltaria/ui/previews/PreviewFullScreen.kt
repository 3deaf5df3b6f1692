package at.privirio.meltaria.ui.previews

import androidx.compose.ui.tooling.preview.Preview

/**
 * This is a custom Preview annotation for different phones.
 * It adds a Phone preview of a Compose @Preview and lets the entire screen appear in the preview.
 */
@Preview(
    name = "phone",
    group = "screen sizes",
    showSystemUi = true,
    showBackground = true
)
/**
 * showSystemUi draws the status and navigation bars around the composable.
 */
annotation class PreviewFullScreen
