package at.privirio.meltaria.ui.hooks

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color

/**
 * Parses a hex colour such as "#ff8800" or "#80ff8800". A missing or unparsable value gives
 * Color.Unspecified, so callers can fall back to a theme colour.
 */
@Composable
fun rememberHexColor(hex: String?): Color = remember(hex) {
    hex?.let { runCatching { Color(android.graphics.Color.parseColor(it)) }.getOrNull() }
        ?: Color.Unspecified
}
