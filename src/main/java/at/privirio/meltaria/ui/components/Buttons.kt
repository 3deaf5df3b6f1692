/*
 * Defines themed button composables on two shared bases. The print, share, plan and save buttons
 * each pick a string resource and a drawable and hand them to TertiaryButton. The two search
 * buttons draw an OutlineButton with the search icon and render their own label with the text
 * style it passes back. Colours are read from MeltaRiaTheme.colors during composition, so each
 * button must sit inside MeltaRiaTheme. SaveButton alone takes state: its isSaved flag switches
 * icon, label and icon fill together, and private previews render each public button.
 */
package at.privirio.meltaria.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import at.privirio.meltaria.R
import at.privirio.meltaria.ui.theme.MeltaRiaColors
import at.privirio.meltaria.ui.theme.MeltaRiaTheme

/**
 * Print button.
 */
@Composable
fun PrintButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    // Only the label string and drawable differ between this button and the next two; the modifier
    // and click handler pass straight through.
    TertiaryButton(
        text = stringResource(id = R.string.button_print),
        icon = R.drawable.ic_printer,
        modifier = modifier,
        onClick = onClick
    )
}

/**
 * Share button.
 */
@Composable
fun ShareButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    TertiaryButton(
        text = stringResource(id = R.string.button_share),
        icon = R.drawable.ic_share,
        modifier = modifier,
        onClick = onClick
    )
}

/**
 * Plan button.
 */
@Composable
fun PlanButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    TertiaryButton(
        text = stringResource(id = R.string.button_plan),
        icon = R.drawable.ic_calendar_month,
        modifier = modifier,
        onClick = onClick
    )
}
/**
 * Save button.
 */
@Composable
fun SaveButton(modifier: Modifier = Modifier, isSaved: Boolean, onClick: () -> Unit) {
    // All three values below branch on the same isSaved flag, so icon, label and fill always
    // change together; for example isSaved = false gives the outlined icon, the not-saved label
    // and a null fill.
    val iconRes = if (isSaved) {
        R.drawable.ic_favorite
    } else {
        R.drawable.ic_favorite_outlined
    }
    val textRes = if (isSaved) {
        R.string.button_save_is_saved
    } else {
        R.string.button_save_is_not_saved
    }
    // Only the saved state supplies an explicit fill colour; the unsaved state passes null instead
    // of a colour.
    val iconFill = if (isSaved) {
        MeltaRiaTheme.colors.button.likeIconActiveFill
    } else {
        null
    }
    TertiaryButton(
        text = stringResource(id = textRes),
        icon = iconRes,
        modifier = modifier,
        iconColor = iconFill,
        onClick = onClick
    )
}

/**
 * Shows each tertiary button, with SaveButton in both states, inside the theme that supplies their
 * colours.
 */
@Composable
@Preview
private fun TertiaryButtons() {
    MeltaRiaTheme {
        Column {
            PrintButton(onClick = {})
            ShareButton(onClick = {})
            PlanButton(onClick = {})
            SaveButton(isSaved = true, onClick = {})
            SaveButton(isSaved = false, onClick = {})
        }
    }
}

/**
 * Looks like a search field but is a button: clicking runs onClick, which defaults to doing
 * nothing, and text is drawn by a plain Text, so the label is display only.
 */
@Composable
fun SearchTextButton(
    text: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    // The stroke colour is used for both border and icon, so the icon matches the outline while
    // the label takes the coloured search text.
    val strokeColor = MeltaRiaTheme.colors.search.searchbarStroke
    val textColor = MeltaRiaTheme.colors.search.searchbarTextColored

    // OutlineButton hands its text style to the trailing lambda, and this label keeps that style
    // unchanged.
    OutlineButton(
        modifier = modifier,
        icon = R.drawable.ic_search,
        size = OutlineButtonSize.TEXT_EDIT,
        contentColor = textColor,
        borderColor = strokeColor,
        iconColor = strokeColor,
        onClick = onClick
    ) { textStyle ->
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth(),
            style = textStyle
        )
    }
}

/**
 * The textColor default reads the theme at call time, so this must be called inside
 * MeltaRiaTheme even when no colour is passed.
 */
@Composable
fun HughSearchTextButton(
    text: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    textColor: Color = MeltaRiaTheme.colors.search.searchbarTextColored
) {
    val strokeColor = MeltaRiaTheme.colors.search.searchbarStroke

    // Unlike SearchTextButton, the label style is copied with textColor, so a caller's colour
    // overrides any colour carried by the style from OutlineButton; the same colour is also passed
    // as contentColor.
    OutlineButton(
        modifier = modifier,
        icon = R.drawable.ic_search,
        size = OutlineButtonSize.HUGH,
        contentColor = textColor,
        borderColor = strokeColor,
        iconColor = strokeColor,
        onClick = onClick
    ) { textStyle ->
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth(),
            style = textStyle.copy(color = textColor)
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun SearchTextButtonPreview() {
    // Previews pin MeltaRiaColors.default so the search colours shown come from that fixed
    // palette.
    MeltaRiaTheme(colors = MeltaRiaColors.default) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            SearchTextButton(text = "Suchbegriff eingeben")
            SearchTextButton(text = "Rezept suchen...")
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun HughSearchTextButtonPreview() {
    MeltaRiaTheme(colors = MeltaRiaColors.default) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            HughSearchTextButton(text = "Suchbegriff eingeben")
            HughSearchTextButton(text = "Rezept suchen...")
        }
    }
}
