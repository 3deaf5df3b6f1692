/*
 * Holds the complete data for one recipe as an immutable value: plain fields, nested part objects
 * from the parts package, and lists of those parts. It has no behavior beyond what Kotlin
 * generates for a data class.
 */
package de.meltaria.network.responses

import de.meltaria.network.responses.parts.AuthorResponse
import de.meltaria.network.responses.parts.CommentResponse
import de.meltaria.network.responses.parts.ImageResponse
import de.meltaria.network.responses.parts.IngredientGroupResponse
import de.meltaria.network.responses.parts.LinkGroupResponse
import de.meltaria.network.responses.parts.NutritionalValueResponse
import de.meltaria.network.responses.parts.PartnerAdResponse
import de.meltaria.network.responses.parts.PartnerInfoResponse
import de.meltaria.network.responses.parts.PartnerProductCollectionResponse
import de.meltaria.network.responses.parts.PreparationStepResponse
import de.meltaria.network.responses.parts.PreparationTimeResponse
import de.meltaria.network.responses.parts.ProductInfoIngredientResponse
import de.meltaria.network.responses.parts.RatingResponse
import de.meltaria.network.responses.parts.RecipeTeaserResponse
import de.meltaria.network.responses.parts.RecommendedProductsResponse
import de.meltaria.network.responses.parts.ServingsResponse
import de.meltaria.network.responses.parts.VideoResponse

/**
 * As a data class, its equals, hashCode, toString and copy use every constructor parameter, so two
 * responses are equal only when all nested parts and lists are equal. Parameters without defaults
 * must always be supplied; optional sections default to null and flags to false. isAdvertisement
 * is Boolean? yet defaults to false, so it is null only when null is passed explicitly, and
 * readers must handle three states. comments and recommendations are nullable, so absent differs
 * from empty, while ingredientGroups and preparationSteps can only be empty.
 */
data class RecipeResponse(
    val id: Int,
    val image: ImageResponse,
    val url: String,
    val title: String,
    val kicker: String? = null,
    val subtitle: String? = null,
    val isExclusive: Boolean = false,
    val rating: RatingResponse,
    val preparationTime: PreparationTimeResponse,
    val difficulty: String,
    val healthScore: Int? = null,
    val whyHealthy: String? = null,
    val premiumVideo: VideoResponse? = null,
    val isPremium: Boolean = false,
    val nutritionalValues: List<NutritionalValueResponse>,
    val smartTip: String? = null,
    val ingredientGroups: List<IngredientGroupResponse>,
    val productInfoIngredients: List<ProductInfoIngredientResponse>,
    val kitchenUtensils: List<String>,
    val preparationSteps: List<PreparationStepResponse>,
    val preparationTips: List<VideoResponse>,
    val authors: List<AuthorResponse>,
    val recommendations: List<LinkGroupResponse>? = null,
    val relatedRecipes: List<RecipeTeaserResponse>,
    val comments: List<CommentResponse>? = null,
    val servings: ServingsResponse,
    val recommendedProducts: RecommendedProductsResponse? = null,
    val partnerAd: PartnerAdResponse? = null,
    val partnerRecipes: PartnerProductCollectionResponse? = null,
    val partnerTeasers: PartnerProductCollectionResponse? = null,
    val partnerInfos: PartnerInfoResponse? = null,
    val isAdvertisement: Boolean? = false
)
