package at.privirio.meltaria.ui.screens.recipe.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import at.privirio.meltaria.R
import at.privirio.meltaria.domain.model.AdvertisementConfig
import at.privirio.meltaria.ui.components.AdvertisementLabel
import at.privirio.meltaria.ui.components.AdvertisementLabelPosition
import at.privirio.meltaria.ui.components.HeadlineSize
import at.privirio.meltaria.ui.components.HeadlineText
import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import coil.compose.AsyncImage

/**
 * Recipe image with the advertisement label and the partner logo on top of it, followed by the
 * title card. Previews draw a placeholder instead of loading the logo.
 */
@Composable
internal fun headerSection(
    image: @Composable (modifier: Modifier) -> Unit,
    isAdvertisement: Boolean,
    partner: RecipeDetailPartnerUiState?,
    isPreview: Boolean,
    card: @Composable () -> Unit,
) {
    Column {
        Box(modifier = Modifier.fillMaxWidth()) {
            image(Modifier.fillMaxWidth())

            if (isAdvertisement) {
                AdvertisementLabel(
                    modifier = Modifier.align(Alignment.BottomCenter),
                    position = AdvertisementLabelPosition.Bottom
                )
            }

            partner?.let {
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .padding(15.dp)
                ) {
                    if (isPreview) {
                        Box(
                            modifier = Modifier
                                .size(55.dp, 50.dp)
                                .background(MeltaRiaTheme.colors.background.primary)
                        )
                    } else {
                        AsyncImage(
                            model = it.src,
                            contentDescription = it.name,
                            modifier = Modifier.size(55.dp, 50.dp)
                        )
                    }
                }
            }
        }
        Spacer(Modifier.height(15.dp))
        PaddedContent(card)
    }
}

/**
 * The action buttons keep their own edge insets, so they are not padded here.
 */
@Composable
internal fun mainActionsSection(mainActions: @Composable () -> Unit) {
    mainActions()
}

@Composable
internal fun ingredientsSection(ingredients: @Composable () -> Unit) {
    PaddedContent(ingredients)
}

/**
 * In-content advertisement above the recommended products of a partner recipe. The advertisement
 * brings its own bottom space, so nothing is left over when it is hidden.
 */
@Composable
internal fun recommendedAdvertisementSection(advertisement: @Composable (AdvertisementConfig) -> Unit) {
    PaddedContent(recipeInContentAdvertisement(advertisement))
}

@Composable
internal fun recommendedProductsSection(recommendedProducts: @Composable () -> Unit) {
    Column {
        PaddedContent(recommendedProducts)
        Spacer(Modifier.height(60.dp))
    }
}

/**
 * The steps pad themselves, so they are not wrapped in PaddedContent.
 */
@Composable
internal fun preparationStepsSection(preparationSteps: @Composable () -> Unit) {
    preparationSteps()
}

/**
 * Headline over the video tips; the tips row scrolls edge to edge and pads itself.
 */
@Composable
internal fun preparationTipsSection(preparationTips: @Composable () -> Unit) {
    Column {
        PaddedContent {
            HeadlineText(
                text = stringResource(R.string.recipe_tips_headline),
                size = HeadlineSize.H3
            )
        }
        Spacer(Modifier.height(19.dp))
        preparationTips()
    }
}

@Composable
internal fun partnerRecipesSection(partnerRecipes: @Composable () -> Unit) {
    partnerRecipes()
}

@Composable
internal fun partnerProductsSection(partnerProducts: @Composable () -> Unit) {
    partnerProducts()
}

@Composable
internal fun suitableForSection(suitableFor: @Composable () -> Unit) {
    PaddedContent(suitableFor)
}

@Composable
internal fun ratingSection(rating: @Composable () -> Unit) {
    PaddedContent(rating)
}

/**
 * Second in-content advertisement, above the comments of recipes without a partner.
 */
@Composable
internal fun partnerlessAdvertisementSection(advertisement: @Composable (AdvertisementConfig) -> Unit) {
    PaddedContent {
        advertisement(AdvertisementConfig.RecipeInContent(2))
    }
}

@Composable
internal fun relatedSection(related: @Composable () -> Unit) {
    related()
}

@Composable
internal fun ImportantInfo(importantInfo: @Composable () -> Unit) {
    PaddedContent(importantInfo)
}
