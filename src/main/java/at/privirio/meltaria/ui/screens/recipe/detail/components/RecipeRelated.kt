/*
 * Shows a headline above a horizontally scrolling row of recipe cards built from a
 * RecipeRelatedUiState, and passes the id of a tapped teaser to onClick. Each teaser becomes a
 * 270dp-wide RecipeCard: calories come from getCal over its nutritional values, and a partner
 * logo, when present, becomes a RecipeCardPartnerUiState. A preview renders four copies of a
 * sample teaser.
 */
package at.privirio.meltaria.ui.screens.recipe.detail.components

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import at.privirio.meltaria.domain.model.recipe.Image
import at.privirio.meltaria.domain.model.recipe.Link
import at.privirio.meltaria.domain.model.recipe.Rating
import at.privirio.meltaria.domain.model.recipe.RecipeTeaser
import at.privirio.meltaria.ui.components.HeadlineSize
import at.privirio.meltaria.ui.components.HeadlineText
import at.privirio.meltaria.ui.components.RecipeCard
import at.privirio.meltaria.ui.components.RecipeCardPartnerUiState
import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import at.privirio.meltaria.ui.utils.getCal

/**
 * Sample teaser for the preview; it has a partner logo, so the card's partner branding shows.
 */
val dummyRecipeTeaser = RecipeTeaser(
    id = 0,
    healthScore = 99,
    image = Image("https://images.recipes.example/sites/default/files/partner_teaser/tagliatelle_rahm_haehnchen.jpg", "", 1.3f),
    kicker = "PARTNER-REZEPT mit Polarmahl",
    link = Link(""),
    nutritionalValues = listOf(),
    preparationTimeInMinutes = 10,
    rating = Rating(average = 4.2, count = 100),
    subtitle = "Sub",
    title = "Knusprige Bruschetta",
    type = "",
    url = "",
    partnerLogo = Image("https://images.recipes.example/sites/default/files/partner_logo/polarmahl_logo.png", "", 1.09f),
)

/**
 * Four teasers that all share id 0, so any tap in the preview reports 0.
 */
val dummyRecipeTeasers = listOf(dummyRecipeTeaser, dummyRecipeTeaser, dummyRecipeTeaser, dummyRecipeTeaser)

/**
 * onClick defaults to a no-op and receives the tapped teaser's id, not its list index.
 */
@Composable
fun RecipeRelated(
    state: RecipeRelatedUiState,
    modifier: Modifier = Modifier,
    contentPadding: Dp = 15.dp,
    gap: Dp = 15.dp,
    onClick: (Int) -> Unit = {},
) {
    Column(modifier = modifier) {
        // Horizontal padding equal to contentPadding lines the headline up with the first card
        // while the row is at its start.
        HeadlineText(
            text = state.headline.display(),
            size = HeadlineSize.H5,
            modifier = Modifier.padding(horizontal = contentPadding),
            color = MeltaRiaTheme.colors.text.primary,
        )
        Spacer(Modifier.height(15.dp))
        // Insets are spacers inside the scrolling content, not padding on the row, so cards can
        // scroll past the inset to the screen edge.
        Row(modifier = Modifier.horizontalScroll(rememberScrollState())) {
            Spacer(Modifier.width(contentPadding))
            // With the defaults and four items, the row is 15 + 4×270 + 3×15 + 15 = 1155dp wide,
            // far more than the 360dp preview, so it scrolls.
            state.items.forEachIndexed { index, item ->
                RecipeCard(
                    item.kicker,
                    item.image.url,
                    item.title,
                    item.rating,
                    item.preparationTimeInMinutes,
                    item.nutritionalValues.getCal(),
                    item.healthScore,
                    Modifier.width(270.dp),
                    isAdvertisement = item.isAdvertisement,
                    onClick = { onClick(item.id) },
                    partner = item.partnerLogo?.let { RecipeCardPartnerUiState(it.url, "") },
                )
                // Gap only between cards, not after the last one
                if (index < state.items.lastIndex) {
                    Spacer(Modifier.width(gap))
                }
            }
            // The trailing spacer matches the leading one, so the last card rests with the same
            // inset; with no items the row holds only the two spacers, 2 × contentPadding wide.
            Spacer(Modifier.width(contentPadding))
        }
    }
}

/* ---------------- Preview ---------------- */

@Preview(showBackground = true, widthDp = 360)
@Composable
private fun RelatedPreview() {
    MeltaRiaTheme {
        RecipeRelated(
            state = RecipeRelatedUiState(items = dummyRecipeTeasers),
            modifier = Modifier.fillMaxWidth()
        )
    }
}
