// Stand-in for jeziellago's compose-markdown MarkdownText (not served): renders a small Markdown
// subset with Compose Text — paragraphs, # to ### headings, **bold**, *italic*, `code`, "- " and
// "1. " lists, [links](url) and, with Linkify.WEB_URLS in linkifyMask, bare web addresses.
package dev.jeziellago.compose.markdowntext

import android.text.util.Linkify
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isSpecified

@Composable
fun MarkdownText(
    markdown: String,
    modifier: Modifier = Modifier,
    linkColor: Color = Color.Unspecified,
    style: TextStyle = LocalTextStyle.current,
    linkifyMask: Int = Linkify.WEB_URLS,
    syntaxHighlightColor: Color = Color.LightGray,
    disableLinkMovementMethod: Boolean = false,
    onLinkClicked: ((String) -> Unit)? = null,
) {
    val uriHandler = LocalUriHandler.current
    val renderer = Renderer(
        fontSize = style.fontSize,
        linkStyle = SpanStyle(color = linkColor, textDecoration = TextDecoration.Underline),
        codeStyle = SpanStyle(fontFamily = FontFamily.Monospace, background = syntaxHighlightColor),
        autoLinkWeb = linkifyMask and Linkify.WEB_URLS != 0,
        // Without the link movement method taps on links are not handled, as in the library.
        onLink = if (disableLinkMovementMethod) null else { url ->
            onLinkClicked?.invoke(url) ?: uriHandler.openUri(url)
        },
    )
    // The stub builds a single AnnotatedString for Compose Text, whereas the library renders the
    // Markdown into an Android TextView; Markdown outside the subset named above is not rendered
    // as Markdown here.
    Text(text = renderer.render(markdown), modifier = modifier, style = style)
}

private val headingScale = floatArrayOf(1.5f, 1.3f, 1.15f)
private val headingPattern = Regex("^(#{1,3})\\s+(.*)$")
private val bulletPattern = Regex("^\\s*[-*+]\\s+(.*)$")
private val numberedPattern = Regex("^\\s*(\\d+)[.)]\\s+(.*)$")
private val inlinePattern = Regex(
    "\\[([^\\]]+)]\\(([^)\\s]+)\\)" + // 1, 2: [text](url)
        "|\\*\\*(.+?)\\*\\*|__(.+?)__" + // 3, 4: bold
        "|\\*([^*\\s][^*]*?)\\*|(?<!\\w)_([^_\\s][^_]*?)_(?!\\w)" + // 5, 6: italic
        "|`([^`]+)`" + // 7: code
        "|((?:https?://|www\\.)[^\\s<>()]+[^\\s<>().,;:!?])" // 8: bare web address
)

private class Renderer(
    private val fontSize: TextUnit,
    private val linkStyle: SpanStyle,
    private val codeStyle: SpanStyle,
    private val autoLinkWeb: Boolean,
    private val onLink: ((String) -> Unit)?,
) {
    fun render(markdown: String): AnnotatedString = buildAnnotatedString {
        var first = true
        // Blocks are separated by blank lines; a single line break stays a line break.
        for (block in markdown.trim().split(Regex("\\n\\s*\\n"))) {
            if (!first) append("\n\n")
            first = false
            block.lines().forEachIndexed { index, line ->
                if (index > 0) append("\n")
                appendLine(line.trimEnd())
            }
        }
    }

    private fun AnnotatedString.Builder.appendLine(line: String) {
        headingPattern.matchEntire(line)?.let { match ->
            val level = match.groupValues[1].length
            val size = if (fontSize.isSpecified) fontSize * headingScale[level - 1] else TextUnit.Unspecified
            withStyle(SpanStyle(fontSize = size, fontWeight = FontWeight.Bold)) {
                appendInline(match.groupValues[2])
            }
            return
        }
        bulletPattern.matchEntire(line)?.let { match ->
            append("•\u00A0")
            appendInline(match.groupValues[1])
            return
        }
        numberedPattern.matchEntire(line)?.let { match ->
            append("${match.groupValues[1]}.\u00A0")
            appendInline(match.groupValues[2])
            return
        }
        appendInline(line)
    }

    private fun AnnotatedString.Builder.appendInline(text: String) {
        var position = 0
        for (match in inlinePattern.findAll(text)) {
            val groups = match.groups
            // A bare address is only a link when the linkify mask asks for web addresses.
            if (groups[8] != null && !autoLinkWeb) continue
            append(text.substring(position, match.range.first))
            position = match.range.last + 1
            when {
                groups[1] != null -> appendLink(groups[2]!!.value) { appendInline(groups[1]!!.value) }
                groups[3] != null || groups[4] != null -> withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    appendInline((groups[3] ?: groups[4])!!.value)
                }
                groups[5] != null || groups[6] != null -> withStyle(SpanStyle(fontStyle = FontStyle.Italic)) {
                    appendInline((groups[5] ?: groups[6])!!.value)
                }
                groups[7] != null -> withStyle(codeStyle) { append(groups[7]!!.value) }
                else -> {
                    val address = groups[8]!!.value
                    val url = if (address.startsWith("www.")) "https://$address" else address
                    appendLink(url) { append(address) }
                }
            }
        }
        append(text.substring(position))
    }

    private fun AnnotatedString.Builder.appendLink(url: String, content: AnnotatedString.Builder.() -> Unit) {
        val handler = onLink
        if (handler == null) {
            withStyle(linkStyle) { content() }
        } else {
            withLink(LinkAnnotation.Clickable(url, TextLinkStyles(linkStyle)) { handler(url) }) { content() }
        }
    }
}
