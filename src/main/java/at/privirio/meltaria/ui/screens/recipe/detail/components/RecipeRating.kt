/*
 * Renders a recipe-rating prompt as a vertical stack: a headline, a rating display, an explanatory
 * text and a horizontally centered button. The only input besides layout is onClick, which is
 * handed straight to the button, and the preview renders the composable inside the theme.
 */
package at.privirio.meltaria.ui.screens.recipe.detail.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text

import at.privirio.meltaria.R
import at.privirio.meltaria.ui.components.HeadlineSize
import at.privirio.meltaria.ui.components.HeadlineText
import at.privirio.meltaria.ui.components.PrimaryButton
import at.privirio.meltaria.ui.components.RatingDisplay
import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import at.privirio.meltaria.ui.theme.colorGray900

/**
 * The caller's modifier applies only to the outer Box, while the children get fresh Modifiers, and
 * the default onClick does nothing when pressed.
 */
@Composable
fun RecipeRating(modifier: Modifier = Modifier, onClick: () -> Unit = {}) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            HeadlineText(text = stringResource(id = R.string.recipe_rating_title), size = HeadlineSize.H5, color = colorGray900 )
            Spacer(modifier = Modifier.height(20.dp))
            // The value is fixed at 5, so the same rating shows for every recipe.
            RatingDisplay(value = 5)
            Spacer(modifier = Modifier.height(6.dp))
            Text(text = stringResource(id = R.string.recipe_rating_text), color = colorGray900, style = MeltaRiaTheme.typography.md.regular)
            Spacer(modifier = Modifier.height(10.dp))
            // Filling the width lets the Row center the button, while everything above stays
            // start-aligned.
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top) {
                // The unnamed Modifier and false are passed by position as PrimaryButton's second
                // and fourth arguments, so they depend on that parameter order.
                PrimaryButton(text = stringResource(id = R.string.recipe_rating_button), Modifier, icon = R.drawable.ic_star_border, false, onClick = onClick)
            }
        }
    }
}

@Preview
@Composable
private fun Preview() {
    // Wrapped in the theme because the text style is read from MeltaRiaTheme.typography.
    MeltaRiaTheme {
        // Only defaults are used, so the preview button has no effect.
        RecipeRating()
    }
}
