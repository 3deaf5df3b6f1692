/*
 * Renders markdown in the app theme: links take the theme link color, code highlights a decorative
 * yellow, and link taps reach the caller's callback.
 */
package at.privirio.meltaria.ui.components

import android.text.util.Linkify
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.PreviewLightDark

import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import at.privirio.meltaria.ui.theme.colorDecorativeYellow400

import dev.jeziellago.compose.markdowntext.MarkdownText

@Composable
fun MarkdownElement(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = MeltaRiaTheme.typography.md.regular,
    onLinkClick: (String) -> Unit
) {
    // Web addresses written as plain text also become links, via the WEB_URLS mask.
    MarkdownText(
        text,
        modifier = modifier,
        linkColor = MeltaRiaTheme.colors.link.text,
        style = style,
        linkifyMask = Linkify.WEB_URLS,
        syntaxHighlightColor = colorDecorativeYellow400,
        onLinkClicked = onLinkClick
    )
}

@PreviewLightDark
@Composable
private fun MarkdownElementPreview() {
    MeltaRiaTheme {
        // The empty trailing lambda is onLinkClick, so taps in the preview do nothing.
        MarkdownElement(text = "Und dann nehme ich ein **kleines Schwein**") {

        }
    }
}
