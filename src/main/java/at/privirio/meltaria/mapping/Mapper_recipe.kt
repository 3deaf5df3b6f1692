/*
 * Converts network recipe responses into domain recipe models through toModel extension functions
 * that call one another, so mapping a RecipeResponse walks down into its images, ratings,
 * ingredients, steps, authors, comments and partner sections. Where the domain model expects a
 * value, missing response fields get defaults: empty strings for text, -1 for health scores, false
 * for the advertisement flag and empty lists for optional collections. Optional sub-objects such
 * as the premium video, thumbnails and partner blocks stay null instead. The functions keep no
 * state, so they can be called in any order.
 */
package at.privirio.meltaria.mapping

import at.privirio.meltaria.domain.model.recipe.Author
import at.privirio.meltaria.domain.model.recipe.Comment
import at.privirio.meltaria.domain.model.recipe.Image
import at.privirio.meltaria.domain.model.recipe.Ingredient
import at.privirio.meltaria.domain.model.recipe.IngredientGroup
import at.privirio.meltaria.domain.model.recipe.Link
import at.privirio.meltaria.domain.model.recipe.LinkGroup
import at.privirio.meltaria.domain.model.recipe.NutritionalValue
import at.privirio.meltaria.domain.model.recipe.PartnerAd
import at.privirio.meltaria.domain.model.recipe.PartnerInfo
import at.privirio.meltaria.domain.model.recipe.PartnerProducts
import at.privirio.meltaria.domain.model.recipe.PartnerRecipes
import at.privirio.meltaria.domain.model.recipe.PreparationStep
import at.privirio.meltaria.domain.model.recipe.ProductInfoIngredient
import at.privirio.meltaria.domain.model.recipe.Rating
import at.privirio.meltaria.domain.model.recipe.Recipe
import at.privirio.meltaria.domain.model.recipe.RecipeTeaser
import at.privirio.meltaria.domain.model.recipe.RecommendedProducts
import at.privirio.meltaria.domain.model.recipe.Servings
import at.privirio.meltaria.domain.model.recipe.User
import at.privirio.meltaria.domain.model.recipe.Video
import at.privirio.meltaria.domain.model.recipe.Weight

import de.meltaria.network.responses.RecipeResponse
import de.meltaria.network.responses.parts.AuthorResponse
import de.meltaria.network.responses.parts.CommentResponse
import de.meltaria.network.responses.parts.ImageResponse
import de.meltaria.network.responses.parts.IngredientGroupResponse
import de.meltaria.network.responses.parts.IngredientResponse
import de.meltaria.network.responses.parts.LinkGroupResponse
import de.meltaria.network.responses.parts.LinkResponse
import de.meltaria.network.responses.parts.NutritionalValueResponse
import de.meltaria.network.responses.parts.PartnerAdResponse
import de.meltaria.network.responses.parts.PartnerInfoResponse
import de.meltaria.network.responses.parts.PartnerProductCollectionResponse
import de.meltaria.network.responses.parts.PartnerProductResponse
import de.meltaria.network.responses.parts.PreparationStepResponse
import de.meltaria.network.responses.parts.ProductInfoIngredientResponse
import de.meltaria.network.responses.parts.RatingResponse
import de.meltaria.network.responses.parts.RecipeTeaserResponse
import de.meltaria.network.responses.parts.RecommendedProductsResponse
import de.meltaria.network.responses.parts.ServingsResponse
import de.meltaria.network.responses.parts.UserResponse
import de.meltaria.network.responses.parts.VideoResponse
import de.meltaria.network.responses.parts.WeightResponse

import java.util.concurrent.TimeUnit

/**
 * Builds the whole domain recipe in one pass. Recommendations and comments fall back to empty
 * lists when they are absent, while recommended products, the partner ad, partner info and both
 * partner sections stay null. The partner recipes and partner products come out null either when
 * their collection is missing or when the list inside that collection is null.
 */
fun RecipeResponse.toModel(): Recipe {
    return Recipe(
        id = id,
        image = image.toModel(),
        url = url,
        title = title,
        kicker = kicker ?: "",
        subtitle = subtitle ?: "",
        isExclusive = isExclusive,
        rating = rating.toModel(),
        preparationTimeInMinutes = preparationTime.minutes,
        difficulty = difficulty,
        healthScore = healthScore ?: -1,
        whyHealthy = whyHealthy ?: "",
        premiumVideo = premiumVideo?.toModel(),
        isPremium = isPremium,
        nutritionalValues = nutritionalValues.map { it.toModel() },
        smartTip = smartTip ?: "",
        ingredientGroups = ingredientGroups.map { it.toModel() },
        productInfoIngredients = productInfoIngredients.map { it.toModel() },
        kitchenUtensils = kitchenUtensils,
        preparationSteps = preparationSteps.map { it.toModel() },
        preparationTips = preparationTips.map { it.toModel() },
        authors = authors.map { it.toModel() },
        recommendations = recommendations?.map { it.toModel() } ?: emptyList(),
        relatedRecipes = relatedRecipes.map { it.toModel() },
        comments = comments?.map { it.toModel() } ?: emptyList(),
        servings = servings.toModel(),
        recommendedProducts = recommendedProducts?.toModel(),
        partnerAd = partnerAd?.toModel(),
        partnerInfo = partnerInfos?.toModel(),
        partnerRecipes = partnerRecipes?.toPartnerRecipesModel(),
        partnerProducts = partnerTeasers?.toPartnerProductsModel(),
        isAdvertisement = isAdvertisement ?: false
    )
}

/**
 * The caption defaults to an empty string, and the aspect ratio is taken from the response's size
 * part.
 */
fun ImageResponse.toModel() = Image(
    url = url,
    caption = caption ?: "",
    aspectRatio = size.aspectRatio
)

fun VideoResponse.toModel() = Video(
    url = url,
    title = title ?: "",
    thumbnail = thumbnail?.toModel()
)

fun RatingResponse.toModel() = Rating(
    average = average,
    count = count
)

fun NutritionalValueResponse.toModel() = NutritionalValue(
    label = label,
    value = value,
    unit = unit,
    rating = rating,
    key = key
)

fun IngredientGroupResponse.toModel() = IngredientGroup(
    name = name,
    ingredients = ingredients.map { it.toModel() }
)

fun IngredientResponse.toModel() = Ingredient(
    id = id,
    amount = amount,
    unit = unit,
    unitPlural = unitPlural,
    unitPluralRule = unitPluralRule,
    prefix = prefix,
    name = name,
    namePlural = namePlural,
    suffix = suffix
)

fun ProductInfoIngredientResponse.toModel() = ProductInfoIngredient(
    id = id,
    image = image?.toModel(),
    name = name,
    url = url
)

fun PreparationStepResponse.toModel() = PreparationStep(
    text = text,
    image = image?.toModel()
)

fun AuthorResponse.toModel() = Author(
    name = name,
    image = image?.toModel(),
    shortDescription = shortDescription ?: "",
    academicDegree = academicDegree ?: ""
)

fun LinkGroupResponse.toModel() = LinkGroup(
    title = title,
    links = links.map { it.toModel() }
)

fun LinkResponse.toModel() = Link(
    type = type,
    title = title
)

/**
 * Follows the full recipe mapping for list teasers: a missing health score becomes -1 and a
 * missing kicker or subtitle becomes an empty string.
 */
fun RecipeTeaserResponse.toModel() = RecipeTeaser(
    id = id,
    healthScore = healthScore ?: -1,
    image = image.toModel(),
    isAdvertisement = isAdvertisement,
    isExclusive = isExclusive,
    isPremium = isPremium,
    kicker = kicker ?: "",
    link = link.toModel(),
    nutritionalValues = nutritionalValues.map { it.toModel() },
    preparationTimeInMinutes = preparationTime.minutes,
    rating = rating.toModel(),
    subtitle = subtitle ?: "",
    title = title,
    type = type,
    url = url,
    partnerLogo = partnerLogo?.toModel() // nullable
)

/**
 * A named wrapper around CommentResponse.toModel, used as the mapping step for nested replies.
 */
fun fromCommentResponseToModel(comment: CommentResponse): Comment = comment.toModel()

/**
 * Replies are mapped recursively through the wrapper above, so a thread of any depth becomes
 * nested Comment objects, and null children become an empty list. The timestamp arrives in seconds
 * and is stored in milliseconds, so 90 becomes 90000; TimeUnit saturates at Long.MAX_VALUE instead
 * of overflowing.
 */
fun CommentResponse.toModel(): Comment = Comment(
    id = id,
    text = text,
    user = user.toModel(),
    children = children?.map { fromCommentResponseToModel(it) } ?: emptyList(),
    timestamp = TimeUnit.SECONDS.toMillis(timestamp)
)

fun UserResponse.toModel() = User(
    name = name,
    image = image?.toModel()
)

/**
 * Only the plural unit gets a default, an empty string; the measurement and the singular unit pass
 * through unchanged.
 */
fun ServingsResponse.toModel() = Servings(
    measurement = measurement,
    servingUnit = servingUnit,
    servingUnitPlural = servingUnitPlural ?: ""
)

fun PartnerAdResponse.toModel() = PartnerAd(
    image = image.toModel(),
    text = text ?: "",
    link = link
)

fun PartnerInfoResponse.toModel() = PartnerInfo(
    logo = partnerLogo.toModel(),
    name = partnerName
)

/**
 * Each recommended product is built inline as the nested Product type, and only its image needs
 * converting.
 */
fun RecommendedProductsResponse.toModel() = RecommendedProducts(
    headline = headline,
    products = products.map {
        RecommendedProducts.Product(
            headline = it.headline,
            image = it.image.toModel(),
            text = it.text,
            link = it.link
        )
    }
)

/**
 * Returns null when the collection has no partner teasers, which leaves the recipe's
 * partnerProducts null. An empty teaser list still yields a PartnerProducts with no items.
 */
fun PartnerProductCollectionResponse.toPartnerProductsModel(): PartnerProducts? {
    return partnerTeasers?.let {
        PartnerProducts(
            headline = headline,
            items = it.map { it.toModel() }
        )
    }
}

/**
 * The partner product's calories entry fills the calories field. Image, weight and
 * preparation time are required here.
 */
fun PartnerProductResponse.toModel(): PartnerProducts.Product {
    // None of these fields has a fallback: kicker and link pass straight through, and the calories
    // entry and weight go through their own toModel conversions.
    return PartnerProducts.Product(
        id = id,
        image = image.toModel(),
        kicker = kicker,
        link = link,
        calories = calories.toModel(),
        preparationTimeInMinutes = preparationTime.minutes,
        title = title,
        weight = weight.toModel()
    )
}

fun WeightResponse.toModel() = Weight(
    unit = unit,
    value = value
)

/**
 * Follows the same null rule as the product variant, but reads the recipe teasers and also carries
 * the kicker. Each teaser is converted with RecipeTeaserResponse.toModel.
 */
fun PartnerProductCollectionResponse.toPartnerRecipesModel(): PartnerRecipes? {
    return recipeTeasers?.let {
        PartnerRecipes(
            headline = headline,
            kicker = kicker,
            recipes = it.map { it.toModel() }
        )
    }
}
