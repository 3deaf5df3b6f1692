/*
 * Defines the app's button set in Jetpack Compose: shared size and padding constants, helpers that
 * build Material3 ButtonColors, and the button composables with their previews. PrimaryButton,
 * SecondaryButton and DangerButton each pick a colour set and pass it to MeltariaButton, which
 * calls ButtonBase, the single wrapper around Material3 Button that applies min height, shape and
 * padding. The text overload of OutlineButton forwards to its slot overload, which chooses
 * padding, min height and label style from OutlineButtonSize. TextOnlyButton, TertiaryButton and
 * TinyIconButton build their own layouts from the same constants. Every preview renders inside
 * MeltaRiaTheme(previewThemeColor) so the theme colours and typography resolve.
 */
package at.privirio.meltaria.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import at.privirio.meltaria.R
import at.privirio.meltaria.ui.previews.previewThemeColor
import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import at.privirio.meltaria.ui.theme.AlternativeRed
import at.privirio.meltaria.ui.theme.colorDanger50
import at.privirio.meltaria.ui.theme.colorDanger500
import at.privirio.meltaria.ui.theme.colorGray600
import at.privirio.meltaria.ui.theme.colorGray900
import at.privirio.meltaria.ui.theme.colorBasilGreen500
import at.privirio.meltaria.ui.theme.white

/**
 * Default minimum height for ButtonBase and for OutlineButtonSize.NORMAL; it goes through
 * defaultMinSize, so it sets a lower bound rather than a fixed height.
 */
val buttonMinHeight = 36.dp
val buttonPadding = PaddingValues(horizontal = 16.dp, vertical = 9.dp)
/**
 * Zero horizontal padding lets the label and icons of a TextOnlyButton start at the button's own
 * edge; only the 9.dp vertical padding remains.
 */
val buttonTextOnlyPadding = PaddingValues(horizontal = 0.dp, vertical = 9.dp)
/**
 * DENSE pairs a 20.dp minimum with zero vertical padding, so the content's own height decides the
 * height once it exceeds 20.dp.
 */
val buttonDenseMinHeight = 20.dp
val buttonDensePadding = PaddingValues(horizontal = 10.dp, vertical = 0.dp)
/**
 * TEXT_EDIT uses a 48.dp minimum and 16.dp padding on all four sides.
 */
val buttonTextEditMinHeight = 48.dp
val buttonTextEditPadding = PaddingValues(16.dp)

/**
 * HUGH is the tallest outline size: 60.dp minimum height and 21.dp padding on every side.
 */
val buttonHughMinHeight: Dp = 60.dp
val buttonHughPadding: PaddingValues = PaddingValues(21.dp)
/**
 * Shared by ButtonTextWithIcon, both OutlineButton overloads and TextOnlyButton, whose default gap
 * is iconSpacing, so changing either value resizes all of them together.
 */
val iconSize = 18.dp
val iconSpacing =  12.dp

/**
 * Returns the primary text and fill pair when isActive is true and the tertiary pair when it is
 * false, so a PrimaryButton with the default isActive = false shows tertiary colours.
 */
@Composable
fun primaryButtonColors(
    isActive: Boolean = false
): ButtonColors {
    val colors = MeltaRiaTheme.colors.button
    // The pair is recomputed only when isActive changes, and only the current pair is passed on to
    // the animations below.
    val (textColor, fillColor) = remember(isActive) {
        when (isActive) {
            true -> colors.primaryText to colors.primaryDefaultFill
            false -> colors.tertiaryText to colors.tertiaryDefaultFill
        }
    }
    // When isActive flips, each colour animates from its old target to its new one with the
    // default animation spec, so toggling fades between the two pairs instead of jumping.
    val animatedText by animateColorAsState(textColor)
    val animatedFill by animateColorAsState(fillColor)
    // Only container and content colours are set here; disabled colours keep the ButtonDefaults
    // values.
    return ButtonDefaults.buttonColors(
        containerColor = animatedFill,
        contentColor = animatedText,
    )
}

@Composable
fun secondaryButtonColors(): ButtonColors {
    return ButtonDefaults.buttonColors(
        containerColor = MeltaRiaTheme.colors.button.secondaryDefaultFill,
        contentColor = MeltaRiaTheme.colors.button.secondaryText,
    )
}

/**
 * Uses fixed danger colour constants rather than MeltaRiaTheme.colors, so these colours do not
 * follow the theme's colour set.
 */
@Composable
fun dangerButtonColors(): ButtonColors {
    return ButtonDefaults.buttonColors(
        containerColor = colorDanger50,
        contentColor = colorDanger500,
    )
}

/**
 * The fill is AlternativeRed at 5% alpha and the text is the full colour, so the fill stays a
 * faint tint of the label.
 */
@Composable
fun deleteButtonColors(): ButtonColors {
    return ButtonDefaults.buttonColors(
        containerColor = AlternativeRed.copy(alpha = 0.05f),
        contentColor = AlternativeRed
    )
}

/**
 * Common label for the filled buttons; every one of them shares the sm.medium style.
 */
@Composable
fun ButtonText(text: String, modifier: Modifier = Modifier) {
    Text(text = text, modifier = modifier, style = MeltaRiaTheme.typography.sm.medium)
}

/**
 * Lays out a decorative icon of iconSize, a gap of iconSpacing and then the label; Icon takes its
 * default tint from the content colour that Material3 Button provides.
 */
@Composable
fun ButtonTextWithIcon(text: String, @DrawableRes icon: Int) {
    // Top alignment keeps the icon level with the first line of the label when the label is taller
    // than the icon.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Icon(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier.size(iconSize)
        )
        Spacer(modifier = Modifier.width(iconSpacing))
        ButtonText(text = text)
    }
}

/**
 * Single entry point for filled buttons: shape comes from MaterialTheme.shapes.medium, padding
 * from buttonPadding and min height from buttonMinHeight; content runs in a RowScope because
 * Button places its content in a Row.
 */
@Composable
fun ButtonBase(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    colors: ButtonColors,
    enabled: Boolean = true,
    content: @Composable (RowScope.() -> Unit)
) {
    Button(
        onClick = onClick,
        modifier = modifier.defaultMinSize(minHeight = buttonMinHeight),
        enabled = enabled,
        shape = MaterialTheme.shapes.medium,
        colors = colors,
        contentPadding = buttonPadding,
        content = content
    )
}

/**
 * Picks the label variant: with an icon it uses ButtonTextWithIcon, without one it shows the plain
 * ButtonText.
 */
@Composable
fun MeltariaButton(
    text: String,
    colors: ButtonColors,
    modifier: Modifier = Modifier,
    icon: Int? = null,
    onClick: () -> Unit = {},
    enabled: Boolean = true
) {
    // Positional call, so the order here must match ButtonBase's parameters: modifier, onClick,
    // colors, enabled.
    ButtonBase(modifier, onClick, colors, enabled) {
        if (icon != null)
            ButtonTextWithIcon(text = text, icon = icon)
        else
            ButtonText(text)
    }
}

/**
 * Builds animated colours from isActive and hands them to MeltariaButton; recomposing with a new
 * isActive animates the colour change.
 */
@Composable
fun PrimaryButton(
    text: String,
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int? = null,
    isActive: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
) {
    val colors = primaryButtonColors(isActive = isActive)
    MeltariaButton(
        modifier = modifier,
        icon = icon,
        text = text,
        colors = colors,
        onClick = onClick,
        enabled = enabled,
    )
}

/**
 * Each state from PrimaryButtonStateProvider becomes its own preview; the click toggles isActive
 * so the interactive preview shows the colour animation.
 */
@Preview(device = "spec:parent=pixel_8")
@Composable
private fun PrimaryPreview(
    @PreviewParameter(PrimaryButtonStateProvider::class) state: PrimaryButtonPreviewState
) {
    MeltaRiaTheme(previewThemeColor) {
        // The initial value comes from state.isActive once; after that, clicks alone change it
        // because remember has no key.
        val isActive = remember {
            mutableStateOf(state.isActive)
        }
        // Remembered so the same lambda instance is passed to PrimaryButton on every
        // recomposition.
        val onClick = remember { {
            isActive.value = !isActive.value
        } }
        PrimaryButton(
            text = "Gesunde Rezepte",
            icon = state.icon,
            isActive = isActive.value,
            enabled = state.enabled,
            onClick = onClick
        )
    }
}


/**
 * Exposes no enabled parameter, so MeltariaButton's default keeps it enabled.
 */
@Composable
fun SecondaryButton(
    text: String,
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int? = null,
    onClick: () -> Unit = {},
) {
    val colors = secondaryButtonColors()
    MeltariaButton(
        text = text,
        colors = colors,
        modifier = modifier,
        icon = icon,
        onClick = onClick,
    )
}

/**
 * Shows the wrap-content width next to a fillMaxWidth version for the icon supplied by the
 * provider.
 */
@Preview(device = "spec:parent=pixel_8")
@Composable
private fun SecondaryPreview(
    @PreviewParameter(SecondaryButtonStateProvider::class) state: SecondaryButtonPreviewState
) {
    MeltaRiaTheme(previewThemeColor) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            SecondaryButton(text = "Primary Button", icon = state.icon)
            Spacer(Modifier.height(20.dp))
            SecondaryButton(text = "Primary Button", modifier = Modifier.fillMaxWidth(), icon = state.icon)
        }
    }
}

/**
 * Text form of the slot overload: every argument is passed through, and the label is drawn with
 * the style the slot overload provides, which already carries contentColor.
 */
@Composable
fun OutlineButton(
    text: String,
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int? = null,
    size: OutlineButtonSize = OutlineButtonSize.NORMAL,
    contentColor: Color = colorGray900,
    containerColor: Color = white,
    borderColor: Color = Color.Unspecified,
    iconColor: Color? = null,
    onClick: () -> Unit = {},
    enabled: Boolean = true
) {
    OutlineButton(
        modifier = modifier,
        icon = icon,
        size = size,
        contentColor = contentColor,
        containerColor = containerColor,
        borderColor = borderColor,
        iconColor = iconColor,
        onClick = onClick,
        enabled = enabled
    ) { textStyle ->
        Text(text = text, style = textStyle)
    }
}

/**
 * Slot form: the caller's content receives a TextStyle whose font depends on size and whose colour
 * is contentColor, so custom content can match the built-in label.
 */
@Composable
fun OutlineButton(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int? = null,
    size: OutlineButtonSize = OutlineButtonSize.NORMAL,
    contentColor: Color = colorGray900,
    containerColor: Color = white,
    borderColor: Color = Color.Unspecified,
    iconColor: Color? = null,
    onClick: () -> Unit = {},
    enabled: Boolean = true,
    content: @Composable (TextStyle) -> Unit
) {
    // Color.Unspecified works as a marker for "same as content", so with the defaults the border
    // is a 1.dp line in colorGray900.
    val borderStroke = BorderStroke(
        1.dp,
        if (borderColor == Color.Unspecified) contentColor else borderColor
    )
    // Both when expressions cover every OutlineButtonSize without an else, so adding a size will
    // not compile until it is handled here; for example, DENSE gives 10.dp horizontal and 0.dp
    // vertical padding with a 20.dp minimum.
    val contentPadding = when (size) {
        OutlineButtonSize.NORMAL -> buttonPadding
        OutlineButtonSize.DENSE -> buttonDensePadding
        OutlineButtonSize.TEXT_EDIT -> buttonTextEditPadding
        OutlineButtonSize.HUGH -> buttonHughPadding
    }
    val minHeight = when (size) {
        OutlineButtonSize.NORMAL -> buttonMinHeight
        OutlineButtonSize.DENSE -> buttonDenseMinHeight
        OutlineButtonSize.TEXT_EDIT -> buttonTextEditMinHeight
        OutlineButtonSize.HUGH -> buttonHughMinHeight
    }
    // Shape and min size work as in ButtonBase; only container and content colours come from the
    // parameters.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier.defaultMinSize(minHeight = minHeight),
        enabled = enabled,
        shape = MaterialTheme.shapes.medium,
        colors = ButtonDefaults.outlinedButtonColors(
            containerColor = containerColor,
            contentColor = contentColor
        ),
        border = borderStroke,
        contentPadding = contentPadding
    ) {
        // The optional leading icon uses iconColor when given and falls back to contentColor,
        // followed by an iconSpacing gap before the content.
        icon?.also {
            Icon(
                painter = painterResource(id = it),
                contentDescription = null,
                modifier = Modifier.size(iconSize),
                tint = iconColor ?: contentColor
            )
            Spacer(Modifier.width(iconSpacing))
        }
        // DENSE gets the smaller xs.medium style and every other size gets sm.medium; copy
        // replaces only the colour.
        content(
            when (size) {
                OutlineButtonSize.DENSE -> MeltaRiaTheme.typography.xs.medium
                else -> MeltaRiaTheme.typography.sm.medium
            }.copy(color = contentColor)
        )
    }
}

@Preview(device = "spec:parent=pixel_8")
@Composable
private fun OutlineButtonPreview(
    @PreviewParameter(OutlineButtonStateProvider::class) state: OutlineButtonPreviewState
) {
    MeltaRiaTheme(previewThemeColor) {
        OutlineButton(text = "Outline Button", icon = state.icon, size = state.size)
    }
}

/**
 * Draws on Material3 TextButton with no container, and colours the label and both icons itself
 * rather than through ButtonColors.
 */
@Composable
fun TextOnlyButton(
    text: String,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = MeltaRiaTheme.typography.sm.medium,
    onClick: () -> Unit = {},
    enabled: Boolean = true,
    gap: Dp = iconSpacing,
    color: Color = MeltaRiaTheme.colors.button.textDefault,
    @DrawableRes icon: Int? = null,
    @DrawableRes iconAfter: Int? = null,
) {
    TextButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = MaterialTheme.shapes.medium,
        contentPadding = buttonTextOnlyPadding
    ) {

        // One tint serves the leading icon, the text and the trailing icon; when disabled, all
        // three switch to colorGray600 whatever color was passed.
        val tint = if (enabled) color else colorGray600
        // The leading icon comes before the gap and the trailing icon after it; either one, both
        // or neither may be given.
        icon?.also {
            Icon(
                painter = painterResource(id = it),
                contentDescription = null,
                modifier = Modifier.size(iconSize),
                tint = tint
            )
            Spacer(Modifier.width(gap))
        }
        Text(text = text, color = tint, style = textStyle)
        iconAfter?.also {
            Spacer(Modifier.width(gap))
            Icon(
                painter = painterResource(id = it),
                contentDescription = null,
                modifier = Modifier.size(iconSize),
                tint = tint
            )
        }
    }
}


/**
 * Covers a trailing icon, a leading icon, a custom colour and the disabled grey tint in one row.
 */
@Preview(device = "spec:parent=pixel_8")
@Composable
private fun TextOnlyButtonPreview() {
    MeltaRiaTheme(previewThemeColor) {
        Row (
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            TextOnlyButton(text = "Text Button", iconAfter = R.drawable.icon_arrow_right)
            TextOnlyButton(text = "Text Button", icon = R.drawable.icon_arrow_left)
            TextOnlyButton(text = "Text Button", iconAfter = R.drawable.icon_arrow_right, color = colorBasilGreen500)
            TextOnlyButton(text = "Text Button", iconAfter = R.drawable.icon_arrow_right, enabled = false)
        }
    }
}

/**
 * Inside each Row, weight(1f) gives the buttons equal widths after the 12.dp spacing, which shows
 * how the different button kinds line up side by side.
 */
@Preview(device = "spec:parent=pixel_8")
@Composable
private fun ButtonsInARowPreview() {
    MeltaRiaTheme(previewThemeColor) {
        Column(
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Row (
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                SecondaryButton(
                    modifier = Modifier.weight(1f),
                    text = "Gesunde Rezepte",
                    icon = R.drawable.icon_arrow_left
                )
                PrimaryButton(
                    modifier = Modifier.weight(1f),
                    text = "Gesunde Rezepte",
                    icon = R.drawable.icon_arrow_left
                )
                TertiaryButton(
                    modifier = Modifier.weight(1f),
                    text = "Gesunde Rezepte",
                    icon = R.drawable.icon_arrow_left
                )
            }

            Row(
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                modifier = Modifier.fillMaxWidth(),
            ) {
                PrimaryButton(
                    modifier = Modifier.weight(1f),
                    text = "Button A",
                    icon = R.drawable.icon_arrow_left
                )
                PrimaryButton(
                    modifier = Modifier.weight(1f),
                    text = "Button B",
                    icon = R.drawable.icon_arrow_left
                )
                PrimaryButton(
                    modifier = Modifier.weight(1f),
                    text = "Button D",
                    icon = R.drawable.icon_arrow_left,
                    isActive = false
                )
            }

            Row(
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                modifier = Modifier.fillMaxWidth()
            ) {
                OutlineButton(
                    modifier = Modifier.weight(1f),
                    text = "Button A",
                    icon = R.drawable.icon_arrow_left
                )
                OutlineButton(
                    modifier = Modifier.weight(1f),
                    text = "Button B",
                    icon = R.drawable.icon_arrow_left
                )
                OutlineButton(
                    modifier = Modifier.weight(1f),
                    text = "Button D",
                    icon = R.drawable.icon_arrow_left,
                    size = OutlineButtonSize.DENSE
                )
            }
        }
    }
}

/**
 * Stacks a required icon above a centred xs label, using the tertiary theme colours without the
 * animation found in primaryButtonColors; no minimum height is applied.
 */
@Composable
fun TertiaryButton(
    text: String,
    @DrawableRes icon: Int,
    modifier: Modifier = Modifier,
    iconColor: Color? = null,
    onClick: () -> Unit = {},
) {
   val colors = ButtonDefaults.buttonColors(
       containerColor = MeltaRiaTheme.colors.button.tertiaryDefaultFill,
       contentColor = MeltaRiaTheme.colors.button.tertiaryText
   )

    // height(IntrinsicSize.Min) gives the content a bounded height, so the fillMaxHeight Column
    // and the weighted inner Column below can measure against it.
    Button(
        onClick = onClick,
        modifier = modifier.then(Modifier.height(IntrinsicSize.Min)),
        shape = MaterialTheme.shapes.medium,
        colors = colors,
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 9.dp)
    ) {
        Column(
            modifier = Modifier.fillMaxHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                painter = painterResource(id = icon),
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = iconColor ?: MeltaRiaTheme.colors.button.tertiaryText
            )
            // weight(1f) lets the label area take the height left below the icon; Center
            // arrangement then centres the text vertically within it, 4.dp under the icon.
            Column(
                modifier = Modifier.weight(1f).padding(top = 4.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // fillMaxWidth with TextAlign.Center centres each line, even though the enclosing
                // Column aligns its children to Start.
                Text(
                    text = text,
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = MeltaRiaTheme.typography.xs.medium,
                )
            }
        }
    }
}

@Preview(device = "spec:parent=pixel_8")
@Composable
private fun TertiaryPreview(
    @PreviewParameter(TertiaryButtonStateProvider::class) state: TertiaryButtonPreviewState
) {
    MeltaRiaTheme(previewThemeColor) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TertiaryButton(text = state.text, icon = state.icon, iconColor = state.iconColor)
        }
    }
}

/**
 * The clickable part is always a 30.dp circle in the top-start corner; the modifier sizes only the
 * outer Box, so a larger modifier size adds space around the circle but does not widen the tap
 * area.
 */
@Composable
fun TinyIconButton(
    @DrawableRes icon: Int,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    containerColor: Color = white,
    contentColor: Color = MeltaRiaTheme.colors.button.primaryDefaultFill
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // clip comes before background and clickable, so both the fill and the click indication
        // are cut to the circle.
        Box(
            modifier = Modifier
                .size(30.dp)
                .clip(CircleShape)
                .background(containerColor)
                .clickable(onClick = onClick),
            contentAlignment = Alignment.Center
        ) {
            // The 20.dp icon is centred in the 30.dp circle, leaving 5.dp on each side.
            Icon(
                painter = painterResource(id = icon),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = contentColor
            )
        }
    }
}

/**
 * Shows the default size, a 44.dp outer box with the circle still at 30.dp, and the same button
 * aligned to TopStart inside a 50.dp-high full-width Box.
 */
@Preview(device = "spec:parent=pixel_8")
@Composable
private fun TinyIconButtonPreview() {
    MeltaRiaTheme(previewThemeColor) {
        Column(
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            TinyIconButton(
                icon = R.drawable.ic_social_facebook_color_32_32,
                onClick = {}
            )
            TinyIconButton(
                icon = R.drawable.ic_social_facebook_color_32_32,
                onClick = {},
                modifier = Modifier.size(44.dp)
            )
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp),
                content = {
                    TinyIconButton(
                        icon = R.drawable.ic_social_facebook_color_32_32,
                        onClick = {},
                        modifier = Modifier
                            .align(Alignment.TopStart)
                            .size(44.dp)
                    )
                }
            )
        }
    }
}

/**
 * Uses the fixed dangerButtonColors and otherwise forwards the label, icon, click handler and
 * enabled flag to MeltariaButton.
 */
@Composable
fun DangerButton(
    text: String,
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int? = null,
    isActive: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
) {
    val colors = dangerButtonColors()
    MeltariaButton(
        text = text,
        colors = colors,
        modifier = modifier,
        icon = icon,
        onClick = onClick,
        enabled = enabled,
    )
}

/**
 * Shows danger buttons in enabled and disabled form; the disabled one uses the ButtonDefaults
 * disabled colours, since dangerButtonColors sets none.
 */
@Preview(device = "spec:parent=pixel_8")
@Composable
private fun DangerButtonPreview() {
    MeltaRiaTheme(previewThemeColor) {
        Column(
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            DangerButton(
                text = "Gesunde Rezepte",
                icon = R.drawable.icon_arrow_left,
                onClick = {},
            )
            DangerButton(
                text = "Gesunde Rezepte",
                icon = R.drawable.icon_arrow_left,
                isActive = true,
                onClick = {},
            )
            DangerButton(
                text = "Gesunde Rezepte",
                icon = R.drawable.icon_arrow_left,
                onClick = {},
                enabled = false,
            )
        }
    }
}
