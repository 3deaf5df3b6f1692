/*
 * Draws the small header chip that marks a smartbook tip by its category. DO and DONT go through
 * IconTipChip, which draws a coloured label with a circular icon badge over its left end. TIP
 * draws a plain green box with a numbered label, and NONE draws nothing. The number argument is
 * used only by the TIP branch.
 */
package at.privirio.meltaria.ui.screens.smartbook

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import at.privirio.meltaria.R
import at.privirio.meltaria.domain.model.knowledge.Smartbook
import at.privirio.meltaria.ui.components.OverlineSize
import at.privirio.meltaria.ui.components.OverlineText
import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import at.privirio.meltaria.ui.theme.colorLimeGreen500
import at.privirio.meltaria.ui.theme.colorRed800
import at.privirio.meltaria.ui.theme.colorWhite
import at.privirio.meltaria.ui.utils.StringResource
import at.privirio.meltaria.ui.utils.toStringResource
import java.util.Locale

@Composable
private fun IconTipChip(
    resource: StringResource,
    backgroundColor: Color,
    icon: @Composable () -> Unit
) {
    // The outer Box stacks its children, so the badge drawn second sits on top of the label.
    Box {
        CompositionLocalProvider(LocalContentColor provides colorWhite) {
            // Padding before background acts as an outer margin and padding after it as inner
            // spacing. The fill starts 25dp in, so the 40dp badge covers its first 15dp, and the
            // text begins at 50dp, 10dp past the badge. The fill is the text height plus 12dp, and
            // the 5dp vertical margins make the whole box 10dp taller.
            Box(
                modifier =
                    Modifier
                        .padding(vertical = 5.dp)
                        .padding(start = 25.dp)
                        .background(backgroundColor)
                        .padding(start = 25.dp)
                        .padding(vertical = 6.dp)
                        .padding(end = 15.dp),
            ) {
                Text(
                    text = resource.display(),
                    style = MeltaRiaTheme.typography.xs.mediumUppercase,
                )
            }

            // The badge is centred vertically against the label box. Clipping comes before the
            // border and background so that both are circular.
            Box(
                Modifier
                    .size(40.dp)
                    .align(Alignment.CenterStart)
                    .clip(CircleShape)
                    .border(1.dp, LocalContentColor.current, CircleShape)
                    .background(backgroundColor),
                contentAlignment = Alignment.Center,
            ) {
                icon()
            }
        }
    }
}

@Composable
fun TipChip(
    category: Smartbook.TipCategory,
    number: Int,
) {
    when (category) {
        Smartbook.TipCategory.DO -> {
            IconTipChip(
                resource = "do's".uppercase(Locale.ROOT).toStringResource(),
                backgroundColor = colorLimeGreen500,
                icon = {
                    Icon(
                        imageVector = Icons.Default.Check,
                        contentDescription = "do",
                        modifier = Modifier.size(24.dp),
                    )
                },
            )
        }

        Smartbook.TipCategory.DONT -> {
            IconTipChip(
                resource = "dont's".uppercase(Locale.ROOT).toStringResource(),
                backgroundColor = colorRed800,
                icon = {
                    Icon(
                        painter = painterResource(R.drawable.ic_close),
                        contentDescription = "dont",
                        modifier = Modifier.size(24.dp),
                    )
                },
            )
        }

        Smartbook.TipCategory.TIP -> {
            // Unlike the icon chips, this box has no outer margin or badge.
            Box(
                modifier =
                    Modifier
                        .background(colorLimeGreen500)
                        .padding(horizontal = 15.dp, vertical = 6.dp),
            ) {
                OverlineText(
                    text = stringResource(R.string.knowledge_tipp, number),
                    size = OverlineSize.XS,
                    color = colorWhite,
                )
            }
        }

        // Nothing is emitted, so this chip takes no space in the layout.
        Smartbook.TipCategory.NONE -> {
        }
    }
}

@Composable
@Preview
private fun PreviewTipChip() {
    MeltaRiaTheme {
        // The DO, DONT and TIP chips are stacked here; NONE is left out because it draws nothing.
        Column {
            TipChip(Smartbook.TipCategory.DO, 1)
            TipChip(Smartbook.TipCategory.DONT, 2)
            TipChip(Smartbook.TipCategory.TIP, 3)
        }
    }
}
