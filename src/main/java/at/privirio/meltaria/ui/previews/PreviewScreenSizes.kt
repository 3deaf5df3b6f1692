package at.privirio.meltaria.ui.previews

import androidx.compose.ui.tooling.preview.Preview

/**
 * This is a custom Preview annotation for different phones.
 * It adds a Phone preview of a Compose @Preview.
 */
@Preview(
    name = "phone",
    group = "screen sizes",
    showBackground = true
)
/**
 * Same group as PreviewFullScreen, but without system bars around the composable.
 */
annotation class PreviewScreenSizes
