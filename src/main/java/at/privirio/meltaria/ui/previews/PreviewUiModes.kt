package at.privirio.meltaria.ui.previews

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

/**
 * This is a custom Preview annotation for dark and light theme.
 * It adds a dark themed and a light themed Compose @Preview.
 */
@Preview(name = "Light Mode", group = "ui modes", showBackground = true)
@Preview(
    name = "Dark Mode",
    group = "ui modes",
    showBackground = true,
    uiMode = Configuration.UI_MODE_NIGHT_YES
)
/**
 * Only Dark Mode sets uiMode, so Light Mode uses the default configuration.
 */
annotation class PreviewUiModes
