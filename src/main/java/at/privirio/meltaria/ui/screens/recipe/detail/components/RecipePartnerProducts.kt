/*
 * Shows a headline above a horizontally scrolling row of partner product cards.
 * RecipePartnerProducts reads the headline and items from its UI state and turns each item into
 * plain values. A missing kicker becomes an empty string, and calories are truncated to an Int,
 * with 0 when absent. It passes these to PartnerProductCard and wraps each click so the caller
 * receives that item's id. Each card stacks an image, a kicker, a title and a bottom row showing
 * time, calories and weight. Top-level sample products built from fixed values are also declared.
 */
package at.privirio.meltaria.ui.screens.recipe.detail.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import at.privirio.meltaria.R
import at.privirio.meltaria.domain.model.recipe.Image
import at.privirio.meltaria.domain.model.recipe.NutritionalValue
import at.privirio.meltaria.domain.model.recipe.PartnerProducts
import at.privirio.meltaria.domain.model.recipe.Weight
import at.privirio.meltaria.ui.components.HeadlineSize
import at.privirio.meltaria.ui.components.HeadlineText
import at.privirio.meltaria.ui.components.OverlineSize
import at.privirio.meltaria.ui.components.OverlineText
import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import at.privirio.meltaria.ui.theme.colorGray900
import at.privirio.meltaria.ui.theme.white

import coil.compose.AsyncImage

import de.meltaria.network.responses.parts.LinkResponse

/**
 * Sample product. Its image aspect ratio of 1.3 gives a card image about 214 dp tall: the 280 dp
 * card width minus 1 dp padding on each side is 278 dp, and 278 / 1.3 ≈ 214.
 */
val dummyPartnerProduct = PartnerProducts.Product(
    id = 0,
    image = Image("https://images.recipes.example/sites/default/files/partner_teaser/tagliatelle_rahm_haehnchen.jpg", "", 1.3f),
    kicker = "REIS",
    preparationTimeInMinutes = 35,
    link = LinkResponse(""),
    title = "Hähnchen Curry",
    calories = NutritionalValue("calories", 250.0),
    weight = Weight("g", 100)
)
/**
 * Four entries, and the second has a longer title. All four share id 0, so a click handler would
 * receive 0 for any of them.
 */
val dummyPartnerProducts = listOf(dummyPartnerProduct, dummyPartnerProduct.copy(title = "A very long most importantly two lineish title"), dummyPartnerProduct, dummyPartnerProduct)

@PreviewLightDark
@Composable
private fun PartnerProductsPreview() {
    MeltaRiaTheme {
    }
}

/**
 * contentPadding indents only the headline, while gap spaces the cards. onClick defaults to doing
 * nothing, so the cards still show a click ripple but the click has no effect.
 */
@Composable
fun RecipePartnerProducts(
    state: RecipePartnerProductsUiState,
    modifier: Modifier = Modifier,
    contentPadding: Dp = 15.dp,
    gap: Dp = 15.dp,
    onClick: (id: Int) -> Unit = {},
) {
    Column(modifier = modifier) {
        HeadlineText(
            state.headline,
            size = HeadlineSize.H5,
            modifier = Modifier.padding(horizontal = contentPadding),
            color = MeltaRiaTheme.colors.text.primary
        )
        Spacer(modifier = Modifier.height(15.dp))

        // height(IntrinsicSize.Min) sizes the row to the tallest card's minimum intrinsic height.
        // Each card's fillMaxHeight then resolves to that shared height. horizontalScroll lets the
        // total width of the cards exceed the screen.
        Row(
            modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min).horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(gap),
            verticalAlignment = Alignment.Top
        ) {
            // The zero-width spacers at both ends are real children, so spacedBy also puts a gap
            // before the first card and after the last. With the default 15 dp gap, the first card
            // lines up with the headline's 15 dp contentPadding.
            Spacer(modifier = Modifier.width(0.dp))

            // Each item becomes one 280 dp wide card. Calories are truncated rather than rounded:
            // 250.0 shows as 250, and 249.9 would show as 249. A null calorie value shows as 0.
            state.items.forEach { item ->
                PartnerProductCard(
                    image = item.image.url,
                    imageAspectRatio = item.image.aspectRatio,
                    kicker = item.kicker ?: "",
                    title = item.title,
                    kcal = item.calories.value?.toInt() ?: 0,
                    weight = item.weight,
                    preparationTimeInMinutes = item.preparationTimeInMinutes,
                    modifier = Modifier
                        .width(280.dp)
                        .fillMaxHeight(),
                    onClick = { onClick(item.id) },
                )
            }

            // Produces the trailing gap after the last card, matching the leading spacer.
            Spacer(modifier = Modifier.width(0.dp))
        }
    }
}

/**
 * When imageAspectRatio is null, the image gets no aspect constraint, and its height follows
 * whatever AsyncImage measures.
 */
@Composable
fun PartnerProductCard(
    image: String,
    kicker: String,
    title: String,
    preparationTimeInMinutes: Int,
    kcal: Int,
    weight: Weight,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    imageAspectRatio: Float? = null,
) {
    // Modifier order matters here. The 1 dp padding sits inside the caller's width, so the shadow
    // is drawn within it. The shadow and clip use the same shape, so the white background and the
    // click ripple, which come after the clip, stay inside the rounded corners.
    Box(
        modifier = modifier
            .padding(1.dp)
            .shadow(1.dp, shape = MaterialTheme.shapes.medium)
            .clip(MaterialTheme.shapes.medium)
            .background(white)
            .clickable { onClick() },
        contentAlignment = Alignment.TopStart
    ) {
        Column(

        ) {
            Box(
                contentAlignment = Alignment.TopStart,
            ) {
                AsyncImage(
                    model = image,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .let {
                            // Applies the ratio as width / height only when one is given;
                            // otherwise the modifier chain passes through unchanged.
                            if(imageAspectRatio != null) {
                                it.aspectRatio(imageAspectRatio)
                            } else it
                        }
                        .background(MeltaRiaTheme.colors.background.primarySubtle)
                )
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 15.dp, top = 18.dp, end = 15.dp, bottom = 25.dp)
            ) {
                OverlineText(text = kicker, size = OverlineSize.XXS, color = MeltaRiaTheme.colors.text.primary)

                Spacer(modifier = Modifier.height(5.dp))

                HeadlineText(text = title, size = HeadlineSize.H5, color = colorGray900)

                // A fixed 12 dp gap between the title and the details, independent of the flexible
                // spacer below.
                Spacer(modifier = Modifier.height(12.dp))

                // A flexible spacer that takes any height its Column has left after the fixed
                // children, placing that space above the details row.
                Spacer(modifier = Modifier.weight(1f))

                // Recipe Details
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Bottom,
                    modifier = Modifier
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Only the time icon has a content description. The calorie and weight
                        // icons pass null, so accessibility services do not announce them.
                        Icon(
                            painter = painterResource(id = R.drawable.ic_time),
                            contentDescription = stringResource(id = R.string.recipe_card_prepartion_time_icon_description),
                            modifier = Modifier.size(15.dp),
                            tint = colorGray900
                        )
                        Spacer(modifier = Modifier.width(6.5.dp))
                        // For example, 35 is shown as "35 min.".
                        Text(
                            text = "${preparationTimeInMinutes} min.",
                            color = colorGray900,
                            style = MeltaRiaTheme.typography.xs.regular
                        )
                    }
                    Spacer(modifier = Modifier.width(17.dp))
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_bars),
                            contentDescription = null,
                            modifier = Modifier.size(15.dp),
                            tint = colorGray900
                        )
                        Spacer(modifier = Modifier.width(6.5.dp))
                        // kcal is passed as the format argument of the recipe_card_calories string
                        // resource.
                        Text(
                            text = stringResource(id = R.string.recipe_card_calories, kcal),
                            color = colorGray900,
                            style = MeltaRiaTheme.typography.xs.regular
                        )
                    }
                    Spacer(modifier = Modifier.width(17.dp))
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_scale),
                            contentDescription = null,
                            modifier = Modifier.size(15.dp),
                            tint = colorGray900
                        )
                        Spacer(modifier = Modifier.width(6.5.dp))
                        // Weight("g", 100) shows as "100 g". A null unit leaves the value followed
                        // by a trailing space, as in "100 ".
                        Text(
                            text = "${weight.value} ${weight.unit ?: ""}",
                            color = colorGray900,
                            style = MeltaRiaTheme.typography.xs.regular
                        )
                    }
                }
            }
        }
    }
}
