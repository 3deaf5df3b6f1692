/*
 * Shows a recipe count as a large headline above its pluralized label, both centered horizontally
 * in a column at the top. A preview renders it with a sample count inside the app theme.
 */
package at.privirio.meltaria.ui.screens.my.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.tooling.preview.Preview

import at.privirio.meltaria.R
import at.privirio.meltaria.ui.components.HeadlineSize
import at.privirio.meltaria.ui.components.HeadlineText
import at.privirio.meltaria.ui.theme.MeltaRiaTheme

/**
 * Header showing the recipe count and its label.
 */
@Composable
fun CookbookHeader(count: Int, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        HeadlineText(count.toString(), HeadlineSize.H1)
        // The count only picks the plural form, such as one versus other for 1 and 8. No format
        // arguments are passed, so the number itself appears only in the headline above.
        val label = pluralStringResource(R.plurals.my_cookbook_recipes_count, count)
        // The label is uppercased in code, on top of the mediumUppercase text style.
        Text(
            text = label.uppercase(),
            style = MeltaRiaTheme.typography.md.mediumUppercase,
        )
    }
}

@Preview
@Composable
private fun FavoritesCountHeaderPreview() {
    // The label reads its text style from MeltaRiaTheme, so the preview wraps the header in it.
    MeltaRiaTheme {
        CookbookHeader(8)
    }
}
