/*
 * Tags here are pill-shaped chips: the base Tag wraps any content in a bordered, clipped, filled
 * Box with fixed inner padding and sets the content color for everything inside it. The text,
 * number, close and icon variants all delegate to the base Tag and show their StringResource
 * through display(). The close and icon variants stack an Icon over the Tag in an outer Box. They
 * reserve room for it with extra padding on the Tag's modifier, then shift the icon into that room
 * with an offset.
 */
package at.privirio.meltaria.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import at.privirio.meltaria.R
import at.privirio.meltaria.ui.previews.previewThemeColor
import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import at.privirio.meltaria.ui.theme.colorWhite
import at.privirio.meltaria.ui.utils.StringResource

@Composable
fun Tag(
    modifier: Modifier = Modifier,
    backgroundColor: Color = colorWhite,
    contentColor: Color = MeltaRiaTheme.colors.text.main,
    onClick: (() -> Unit)? = null,
    content: @Composable BoxScope.() -> Unit
) {
    // Text and Icon children that set no color of their own fall back to LocalContentColor, so the
    // content color only has to be given once here.
    CompositionLocalProvider(LocalContentColor provides contentColor) {
        // Order matters: clip comes before background so the fill and click ripple stay inside the
        // rounded shape. The caller's modifier is applied last, after the inner padding, so its
        // padding or size acts on the content area inside the border.
        Box(
            modifier =
                Modifier.Companion
                    .border(
                        1.dp,
                        MeltaRiaTheme.colors.text.main,
                        MeltaRiaTheme.shape.roundedFull
                    )
                    .clip(MeltaRiaTheme.shape.roundedFull)
                    .background(backgroundColor)
                    .let {
                        // The clickable modifier is added only when a handler exists, so
                        // display-only tags get no ripple and no click semantics.
                        if (onClick != null) {
                            it.clickable(onClick = onClick)
                        } else it
                    }
                    .padding(horizontal = 14.dp, vertical = 10.dp)
                    .then(modifier),
            contentAlignment = Alignment.TopStart,
            content = content
        )
    }
}

@Composable
fun Tag(
    text: StringResource,
    modifier: Modifier = Modifier.Companion,
    onClick: (() -> Unit)? = null,
) {
    Tag(
        modifier = modifier,
        onClick = onClick,
    ) {
        Text(
            text = text.display(),
            style = MeltaRiaTheme.typography.sm.medium,
        )
    }
}

@Composable
fun TagWithNumber(
    text: StringResource,
    number: Number,
    modifier: Modifier = Modifier.Companion,
    onClick: (() -> Unit)? = null
) {
    Tag(
        modifier = modifier,
        onClick = onClick,
    ) {
        // The label and the count sit on one line, top-aligned and 8 dp apart, with the count
        // drawn in its own tag color.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = text.display(),
                style = MeltaRiaTheme.typography.sm.medium,
            )
            Spacer(Modifier.Companion.width(8.dp))
            Text(
                text = number.toString(),
                color = MeltaRiaTheme.colors.tag.numberText,
                style = MeltaRiaTheme.typography.sm.medium,
            )
        }
    }
}

@Composable
fun TagClose(text: StringResource, onClick: () -> Unit, modifier: Modifier = Modifier.Companion) {
    Box {
        // The 24 dp end padding lands inside the pill after the 14 dp inner padding, reserving 38
        // dp at the right edge. The 20 dp icon, centred at the end and shifted 10 dp left, covers
        // 10 to 30 dp from that edge.
        Tag(
            modifier = modifier.padding(end = 24.dp),
            backgroundColor = MeltaRiaTheme.colors.tag.closeFill,
            onClick = onClick,
            content = {
                Text(
                    text = text.display(),
                    style = MeltaRiaTheme.typography.sm.medium,
                )
            },
        )
        // This Icon is outside the Tag's color provider, so with no tint it uses the surrounding
        // content color. Its null description marks it as decorative.
        Icon(
            painterResource(R.drawable.ic_close),
            contentDescription = null,
            Modifier.Companion
                .size(20.dp)
                .offset(x = -10.dp)
                .align(Alignment.Companion.CenterEnd),
        )
    }
}

@Composable
fun TagIcon(icon: Painter, text: StringResource, modifier: Modifier = Modifier.Companion, onClick: (() -> Unit)? = null) {
    Box {
        // The 28 dp start padding plus the 14 dp inner padding reserves 42 dp on the left. The 24
        // dp icon, shifted 10 dp right, covers 10 to 34 dp from that edge.
        Tag(
            modifier = modifier.padding(start = 28.dp),
            backgroundColor = MeltaRiaTheme.colors.tag.iconFill,
            contentColor = MeltaRiaTheme.colors.tag.iconText,
            onClick = onClick,
            content = {
                Text(
                    text = text.display(),
                    style = MeltaRiaTheme.typography.sm.medium,
                )
            },
        )
        Icon(
            painter = icon,
            contentDescription = null,
            modifier = Modifier.Companion
                .size(24.dp)
                .offset(x = 10.dp)
                .align(Alignment.Companion.CenterStart),
            tint = MeltaRiaTheme.colors.tag.iconText,
        )
    }
}

/**
 * The Compose tooling preview renders this inside the app theme with the preview color.
 */
@Preview
@Composable
private fun Tags() {
    MeltaRiaTheme(previewThemeColor) {
    }
}
