/*
 * Renders a recipe's product-recommendation section as a centered headline followed by one
 * vertically stacked card per item, each card holding an image, a headline, a body text and a
 * dense outline button. RecommendedProductsUiState is the only input to RecipeRecommendedProducts.
 * Button taps report the item's position in state.items rather than the item itself, so the caller
 * has to resolve that index against the same list it passed in. A fixed sample state drives the
 * preview and is also returned by a public getter.
 */
package at.privirio.meltaria.ui.screens.recipe.detail.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import at.privirio.meltaria.R
import at.privirio.meltaria.domain.model.recipe.Image
import at.privirio.meltaria.ui.components.OutlineButton
import at.privirio.meltaria.ui.components.OutlineButtonSize
import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import coil.compose.AsyncImage

/**
 * Sample state with a single item. Its image has an aspect ratio, so the preview goes through the
 * ratio branch of the image sizing. The caption is empty and is not read by this composable.
 */
private val dummyRecipeRecommendedProductsUiState = RecommendedProductsUiState(
    headline = "Produktempfehlung",
    items = listOf(
        RecommendedProductsUiState.Item(
            image = Image(
                url = "https://images.example/sites/default/files/f1232xa-0_gb_gelbe_karottensusskartoffeln_300g_4008366016457_front_rgb.jpg",
                caption = "",
                aspectRatio = 1.3f,
            ),
            headline = "Chicken Curry mit Süßkartoffeln",
            text = "Unsere Gemüse Beilage mit gelben Karotten & Süßkartoffeln ergänzt mit exotischem Curry-Hühnchen, frischem Joghurt-Dip und lecker-fruchtigem Granatapfel."
        )
    )
)

/**
 * Returns the same sample instance on every call.
 */
fun getDummyRecipeRecommendedProductsUiState() = dummyRecipeRecommendedProductsUiState

@Preview(showBackground = true)
@Composable
private fun RecommendedProductsPreview() {
    MeltaRiaTheme {
        RecipeRecommendedProducts(
            state = dummyRecipeRecommendedProductsUiState
        )
    }
}

/**
 * onClick defaults to a no-op, so the buttons still show and respond to taps but do nothing unless
 * the caller supplies a handler.
 */
@Composable
fun RecipeRecommendedProducts(
    state: RecommendedProductsUiState,
    modifier: Modifier = Modifier,
    onClick: (Int) -> Unit = {}
) {
    // The caller's modifier goes on the outer Box, while the background is set on the inner
    // Column, so any padding the caller adds sits outside the background color.
    Box(modifier = modifier) {
        Column(
            modifier = Modifier
                .background(MeltaRiaTheme.colors.background.main),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = state.headline,
                modifier = Modifier.fillMaxWidth(),
                color = MeltaRiaTheme.colors.text.primary,
                textAlign = TextAlign.Center,
                style = MeltaRiaTheme.typography.md.medium
            )
            Spacer(modifier = Modifier.height(10.dp))

            // The index is the item's position in state.items, and it is the only value later
            // passed to onClick.
            state.items.forEachIndexed { index, item ->
                val imageModifier = Modifier
                    .width(163.dp)
                    .run {
                        // With a ratio the height follows the fixed 163dp width; for example, 1.3f
                        // gives about 163 / 1.3 ≈ 125.4dp. Without a ratio the modifier is left
                        // unchanged, so the image's height comes from the loaded content.
                        item.image.aspectRatio?.let { aspectRatio(it) } ?: this
                    }

                // Previews cannot load remote images, so a placeholder box is shown instead
                if (LocalInspectionMode.current) {
                    // The fixed height keeps the placeholder visible even when the item has no
                    // aspect ratio.
                    Box(
                        modifier = imageModifier
                            .height(122.dp)
                            .background(MeltaRiaTheme.colors.background.primary)
                    )
                } else {
                    // A null contentDescription marks the image as decorative for accessibility
                    // services.
                    AsyncImage(
                        model = item.image.url,
                        contentDescription = null,
                        modifier = imageModifier
                    )
                }

                Spacer(modifier = Modifier.height(10.dp))
                Text(
                    text = item.headline,
                    modifier = Modifier.fillMaxWidth(),
                    color = MeltaRiaTheme.colors.text.primary,
                    textAlign = TextAlign.Center,
                    style = MeltaRiaTheme.typography.xs.medium
                )
                Spacer(modifier = Modifier.height(10.dp))
                Text(
                    text = item.text,
                    modifier = Modifier.fillMaxWidth(),
                    color = MeltaRiaTheme.colors.text.main,
                    textAlign = TextAlign.Center,
                    style = MeltaRiaTheme.typography.xs.regular
                )
                Spacer(modifier = Modifier.height(2.dp))
                // The lambda captures this iteration's index, so each button reports its own
                // card's position.
                OutlineButton(
                    text = stringResource(R.string.recipe_product_recommendations_more),
                    size = OutlineButtonSize.DENSE,
                    onClick = { onClick(index) }
                )
                // The 15dp gap goes only between cards, never after the last one; with a single
                // item lastIndex is 0, so no gap is added.
                if (index < state.items.lastIndex) {
                    Spacer(modifier = Modifier.height(15.dp))
                }
            }
        }
    }
}
