/*
 * Renders a fixed, left-aligned column with a main heading followed by three groups, each made of
 * a smaller heading, a 15 dp gap and a ChipList of hard-coded German labels. The groups are
 * separated by 26 dp gaps. Callers can supply only the modifier, and a private preview shows the
 * column inside MeltaRiaTheme.
 */
package at.privirio.meltaria.ui.screens.recipe.detail.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import at.privirio.meltaria.ui.components.ChipList
import at.privirio.meltaria.ui.components.HeadlineSize
import at.privirio.meltaria.ui.components.HeadlineText
import at.privirio.meltaria.ui.previews.PreviewFullScreen
import at.privirio.meltaria.ui.previews.previewThemeColor
import at.privirio.meltaria.ui.theme.MeltaRiaTheme

/**
 * Every label is a string literal in the body, so the output never changes between recipes; the
 * caller's modifier applies only to the outer Column.
 */
@Composable
fun RecipeSuitableFor(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        HeadlineText(
            text = "Dieses Rezept ist geeignet für...",
            size = HeadlineSize.H5,
            color = MeltaRiaTheme.colors.text.primary,
        )

        // The gaps follow one pattern: 20 dp below the main heading, 15 dp between each group
        // heading and its chips, and 26 dp before the next group heading.
        Spacer(modifier = Modifier.height(20.dp))

        HeadlineText(text = "Private Ziele", size = HeadlineSize.H6, color = MeltaRiaTheme.colors.text.primary)

        Spacer(modifier = Modifier.height(15.dp))

        ChipList(
            items = listOf("Abnehmen", "Muskeln stärken", "Ausdauer fördern", "Gewicht halten", "mehr Konzentration"),
        )

        Spacer(modifier = Modifier.height(26.dp))

        HeadlineText(text = "Gegen/bei Krankheiten", size = HeadlineSize.H6, color = MeltaRiaTheme.colors.text.primary)

        Spacer(modifier = Modifier.height(15.dp))

        ChipList(
            items = listOf("Diabetes", "Fettleber", "Migräne", "Arthrose"),
        )

        Spacer(modifier = Modifier.height(26.dp))

        HeadlineText(text = "Ernährungskonzept", size = HeadlineSize.H6, color = MeltaRiaTheme.colors.text.primary)

        Spacer(modifier = Modifier.height(15.dp))

        ChipList(
            items = listOf("Vegetarisch", "Vegan", "Flexetarier", "CleanEating"),
        )
    }
}

@PreviewFullScreen
@Composable
private fun Preview() {
    // The preview uses previewThemeColor so it renders with the same theme colors that the
    // headings read from MeltaRiaTheme.colors.
    MeltaRiaTheme(previewThemeColor) {
        RecipeSuitableFor()
    }
}
