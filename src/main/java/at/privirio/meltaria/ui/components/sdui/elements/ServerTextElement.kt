/*
 * Renders one server-described text block in Compose, choosing a component and style from the
 * block's variant string. ServerTextElement first resolves alignment, text and foreground color
 * once. It then dispatches named headline, overline and body variants to dedicated text
 * components. Other variants are looked up as size-weight slugs through getTextStyle and rendered
 * as Markdown, with link clicks routed to the navigation controller. A variant that matches
 * nowhere shows a red placeholder naming it.
 */
package at.privirio.meltaria.ui.components.sdui.elements

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import at.privirio.meltaria.ui.components.BodyTextSize
import at.privirio.meltaria.ui.components.BodyText
import at.privirio.meltaria.ui.components.HeadlineSize
import at.privirio.meltaria.ui.components.HeadlineText
import at.privirio.meltaria.ui.components.MarkdownElement
import at.privirio.meltaria.ui.components.OverlineSize
import at.privirio.meltaria.ui.components.OverlineText
import at.privirio.meltaria.ui.composition.LocalEatNavigationController
import at.privirio.meltaria.ui.hooks.rememberHexColor
import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import at.privirio.meltaria.ui.utils.asLinkable

import de.meltaria.network.responses.UserInterfaceResponse.BlockElement

/**
 * "sm-regular" is caught by the "body-2" branch before getTextStyle is consulted, so this preview
 * renders BodyText at Body2 size rather than Markdown.
 */
@Preview
@Composable
private fun TextElementPreview() {
    MeltaRiaTheme {
        ServerTextElement(
            BlockElement(
                type = "text",
                variant = "sm-regular",
                text = "Hallo",
            ),
        )
    }
}

/**
 * "sm-regular-xyz" matches no branch and getTextStyle returns null for it, so this preview shows
 * the red unknown-variant placeholder.
 */
@Preview
@Composable
private fun UnknownTextElementPreview() {
    MeltaRiaTheme {
        ServerTextElement(
            BlockElement(
                type = "text",
                variant = "sm-regular-xyz",
                text = "Hallo",
            ),
        )
    }
}

/**
 * Maps a size-weight slug to a theme TextStyle, where the size prefixes 2xl through 5xl correspond
 * to xxl through xxxxxl. Any other string yields null, which callers treat as an unknown variant.
 * It is composable because it reads MeltaRiaTheme.typography.
 */
@Composable
fun getTextStyle(slug: String): TextStyle? {
    val typography = MeltaRiaTheme.typography
    // Matching is exact and case-sensitive. ServerTextElement intercepts "md-regular" and
    // "sm-regular" before calling here, so from that caller those two entries are never reached.
    return when (slug) {
        "xxs-regular" -> typography.xxs.regular
        "xs-regular" -> typography.xs.regular
        "sm-regular" -> typography.sm.regular
        "md-regular" -> typography.md.regular
        "lg-regular" -> typography.lg.regular
        "xl-regular" -> typography.xl.regular
        "2xl-regular" -> typography.xxl.regular
        "3xl-regular" -> typography.xxxl.regular
        "4xl-regular" -> typography.xxxxl.regular
        "5xl-regular" -> typography.xxxxxl.regular
        "xxs-medium-uppercase" -> typography.xxs.mediumUppercase
        "xs-medium-uppercase" -> typography.xs.mediumUppercase
        "sm-medium-uppercase" -> typography.sm.mediumUppercase
        "md-medium-uppercase" -> typography.md.mediumUppercase
        "lg-medium-uppercase" -> typography.lg.mediumUppercase
        "xl-medium-uppercase" -> typography.xl.mediumUppercase
        "2xl-medium-uppercase" -> typography.xxl.mediumUppercase
        "3xl-medium-uppercase" -> typography.xxxl.mediumUppercase
        "4xl-medium-uppercase" -> typography.xxxxl.mediumUppercase
        "5xl-medium-uppercase" -> typography.xxxxxl.mediumUppercase
        "xxs-medium" -> typography.xxs.medium
        "xs-medium" -> typography.xs.medium
        "sm-medium" -> typography.sm.medium
        "md-medium" -> typography.md.medium
        "lg-medium" -> typography.lg.medium
        "xl-medium" -> typography.xl.medium
        "2xl-medium" -> typography.xxl.medium
        "3xl-medium" -> typography.xxxl.medium
        "4xl-medium" -> typography.xxxxl.medium
        "5xl-medium" -> typography.xxxxxl.medium
        else -> null
    }
}

/**
 * Draws nothing at all when the block's type is not "text". Every rendered branch fills the
 * available width and uses the same alignment and color.
 */
@Composable
fun ServerTextElement(element: BlockElement) {
    if (element.type != "text") return
    // Only the exact values "center" and "right" change alignment. A null, empty or unrecognised
    // value falls back to left.
    val alignment = when (element.alignment) {
        "center" -> TextAlign.Center
        "right" -> TextAlign.Right
        else -> TextAlign.Left
    }
    // A missing text still renders the element, with empty content.
    val textContent = element.text.orEmpty()
    val typography = MeltaRiaTheme.typography
    // The resolved color is passed to every branch except the unknown-variant placeholder.
    val foregroundColor = rememberHexColor(element.foregroundColor)
    val modifier = Modifier.fillMaxWidth()
    when (element.variant) {
        "headline-1" -> {
            HeadlineText(
                modifier = modifier,
                text = textContent,
                textAlign = alignment,
                color = foregroundColor,
                size = HeadlineSize.H1,
            )
        }

        "headline-2" -> {
            HeadlineText(
                modifier = modifier,
                text = textContent,
                textAlign = alignment,
                color = foregroundColor,
                size = HeadlineSize.H2,
            )
        }

        "headline-3" -> {
            HeadlineText(
                modifier = modifier,
                text = textContent,
                textAlign = alignment,
                color = foregroundColor,
                size = HeadlineSize.H3,
            )
        }

        "headline-4" -> {
            HeadlineText(
                modifier = modifier,
                text = textContent,
                textAlign = alignment,
                color = foregroundColor,
                size = HeadlineSize.H4,
            )
        }

        "headline-5" -> {
            HeadlineText(
                modifier = modifier,
                text = textContent,
                textAlign = alignment,
                color = foregroundColor,
                size = HeadlineSize.H5,
            )
        }

        "headline-6" -> {
            HeadlineText(
                modifier = modifier,
                text = textContent,
                textAlign = alignment,
                color = foregroundColor,
                size = HeadlineSize.H6,
            )
        }

        "overline-l" -> {
            // The large overline uses plain Text with the md mediumUppercase style and also
            // uppercases the content itself. The smaller overlines instead delegate to
            // OverlineText at XS and XXS sizes.
            Text(
                modifier = modifier,
                text = textContent.uppercase(),
                color = foregroundColor,
                textAlign = alignment,
                style = typography.md.mediumUppercase,
            )
        }

        "overline-s" -> {
            OverlineText(
                modifier = modifier,
                text = textContent,
                color = foregroundColor,
                textAlign = alignment,
                size = OverlineSize.XS,
            )
        }

        "overline-xs" -> {
            OverlineText(
                modifier = modifier,
                text = textContent,
                color = foregroundColor,
                textAlign = alignment,
                size = OverlineSize.XXS,
            )
        }

        "body-1", "md-regular" -> {
            // "md-regular" and "sm-regular" are aliased to the body sizes here. Blocks with these
            // slugs therefore render as BodyText, without Markdown or link handling.
            BodyText(
                modifier = modifier,
                text = textContent,
                textAlign = alignment,
                color = foregroundColor,
                size = BodyTextSize.Body1,
            )
        }

        "body-2", "sm-regular" -> {
            BodyText(
                modifier = modifier,
                text = textContent,
                textAlign = alignment,
                color = foregroundColor,
                size = BodyTextSize.Body2,
            )
        }

        else -> {
            // A null variant becomes "", which getTextStyle maps to null, so a block without a
            // variant lands in the placeholder below.
            val style = getTextStyle(element.variant.orEmpty())
            if (style != null) {
                // The controller is read only in this branch, because only the Markdown links
                // navigate.
                val navController = LocalEatNavigationController.current
                // The content is uppercased when the slug contains "uppercase". For example,
                // "lg-medium-uppercase" turns "Hallo" into "HALLO" before it is handed to
                // MarkdownElement.
                val displayText = if (element.variant.orEmpty().contains("uppercase")) {
                    textContent.uppercase()
                } else {
                    textContent
                }
                // The theme style is copied with the element's color and alignment, so these
                // override the typography defaults. A clicked link value is converted with
                // asLinkable and passed to navigate.
                MarkdownElement(
                    modifier = modifier,
                    text = displayText,
                    style = style.copy(color = foregroundColor, textAlign = alignment),
                    onLinkClick = { position ->
                        navController.navigate(position.asLinkable())
                    },
                )
            } else {
                // The placeholder has a translucent red background and shows the raw variant,
                // which prints as "null" when absent.
                Text(
                    modifier = modifier.background(
                        shape = MaterialTheme.shapes.medium,
                        color = Color.Red.copy(alpha = 0.4f),
                    ).padding(8.dp),
                    text = "text -> Unknown variant: ${element.variant}",
                )
            }
        }
    }
}
