/*
 * Wraps Compose text in the theme's typography so that each text role picks a style from its size
 * enum, and callers pass only content, size, modifier, alignment and color. BodyText differs from
 * the others: it renders through MarkdownElement and sends tapped links to the navigation
 * controller read from the composition. The private preview stacks the headline, overline, body
 * and subline variants, separated by dividers, for visual comparison.
 */
package at.privirio.meltaria.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import at.privirio.meltaria.ui.composition.LocalEatNavigationController
import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import at.privirio.meltaria.ui.theme.white
import at.privirio.meltaria.ui.utils.asLinkable

@Composable
fun HeadlineText(
    text: String,
    size: HeadlineSize,
    modifier: Modifier = Modifier,
    textAlign: TextAlign = TextAlign.Start,
    color: Color = Color.Unspecified
) {
    Text(
        text = text.replace("-", "-\u200A"),
        style = when (size) {
            // The scale steps down one typography size per level from xxxl to sm. H1 alone uses
            // the regular weight, and H2 to H6 use medium.
            HeadlineSize.H1 -> MeltaRiaTheme.typography.xxxl.regular
            HeadlineSize.H2 -> MeltaRiaTheme.typography.xxl.medium
            HeadlineSize.H3 -> MeltaRiaTheme.typography.xl.medium
            HeadlineSize.H4 -> MeltaRiaTheme.typography.lg.medium
            HeadlineSize.H5 -> MeltaRiaTheme.typography.md.medium
            HeadlineSize.H6 -> MeltaRiaTheme.typography.sm.medium
        },
        modifier = modifier,
        textAlign = textAlign,
        color = color
    )
}

@Composable
fun OverlineText(
    text: String,
    size: OverlineSize,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign = TextAlign.Start,
    textModification: (String) -> String = { text.uppercase() }
) {
    // The default textModification ignores its argument and uppercases the captured text. A custom
    // lambda receives the raw text and can return it unchanged to skip uppercasing. The xs and xxs
    // styles are both the mediumUppercase variants.
    Text(
        text = textModification(text),
        style = when (size) {
            OverlineSize.XS -> MeltaRiaTheme.typography.xs.mediumUppercase
            OverlineSize.XXS -> MeltaRiaTheme.typography.xxs.mediumUppercase
        },
        modifier = modifier,
        textAlign = textAlign,
        color = color
    )
}

@Composable
fun BodyText(
    text: String,
    size: BodyTextSize,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign = TextAlign.Start,
) {
    // The controller is read here, in composable scope, because a CompositionLocal's current value
    // cannot be read inside the non-composable onLinkClick lambda. The lambda captures the value
    // from this composition.
    val navigationController = LocalEatNavigationController.current

    // MarkdownElement takes a single TextStyle, so color and textAlign are folded into the chosen
    // style with copy() instead of being passed as separate arguments. A tapped link's value is
    // converted with asLinkable before it is handed to navigate.
    MarkdownElement(
        text = text,
        style = when (size) {
            BodyTextSize.Body1 -> MeltaRiaTheme.typography.md.regular
            BodyTextSize.Body2 -> MeltaRiaTheme.typography.sm.regular
            BodyTextSize.XXS -> MeltaRiaTheme.typography.xxs.regular
        }.copy(
            color = color,
            textAlign = textAlign
        ),
        onLinkClick = {
            navigationController.navigate(it.asLinkable())
        },
        modifier = modifier,
    )
}

@Composable
fun SublineText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign = TextAlign.Start
){
    // SublineText has a fixed xs regular style and no size parameter.
    Text(
        text = text,
        style = MeltaRiaTheme.typography.xs.regular,
        modifier = modifier,
        textAlign = textAlign,
        color = color
    )
}

@Composable
fun NavText(
    text: String,
    modifier: Modifier = Modifier,
){
    // NavText is always centered and takes no color, so its color comes from the xxs regular style
    // and the surrounding content.
    Text(
        text = text,
        style = MeltaRiaTheme.typography.xxs.regular,
        modifier = modifier,
        textAlign = TextAlign.Center,
    )
}

@Preview
@Composable
private fun Preview() {
    MeltaRiaTheme {
        val sampleText = "The quick brown fox jumps over the lazy dog."
        val defaultPadding = 8.dp
        val defaultTextSpacing = 12.dp
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(white)
                .padding(defaultPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Each label is prefixed with the enum name, giving for example "H3: The quick brown
            // fox…", so the rendered sizes can be told apart.
            val headlineSizeList =
                listOf(
                    HeadlineSize.H1,
                    HeadlineSize.H2,
                    HeadlineSize.H3,
                    HeadlineSize.H4,
                    HeadlineSize.H5,
                    HeadlineSize.H6
                )
            headlineSizeList.forEach {
                HeadlineText("$it: $sampleText", it)
                Spacer(Modifier.height(defaultPadding))
            }
            // A wider gap and a divider separate the headline, overline, body and subline groups.
            Spacer(Modifier.height(defaultTextSpacing))
            Divider()
            Spacer(Modifier.height(defaultTextSpacing))
            val overlineSizeList = listOf(OverlineSize.XS, OverlineSize.XXS)
            overlineSizeList.forEach {
                OverlineText("Overline $it: $sampleText", it)
                Spacer(Modifier.height(defaultPadding))
            }
            Spacer(Modifier.height(defaultTextSpacing))
            Divider()
            Spacer(Modifier.height(defaultTextSpacing))
            val bodySizeList = listOf(BodyTextSize.Body1, BodyTextSize.Body2)
            bodySizeList.forEach {
                BodyText("$it: $sampleText", it)
                Spacer(Modifier.height(defaultPadding))
            }
            Spacer(Modifier.height(defaultTextSpacing))
            Divider()
            Spacer(Modifier.height(defaultTextSpacing))
            SublineText("Subline: $sampleText")
            Spacer(Modifier.height(defaultTextSpacing))
        }
    }
}
