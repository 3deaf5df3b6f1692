package at.privirio.meltaria.domain.model.recipe

/**
 * Represents a detailed model of a recipe.
 *
 * @property id ID of the Recipe.
 * @property image The image to present the recipe
 * @property url The url of the recipe.
 * @property title The title of the recipe item.
 * @property kicker The kicker is the text line above the title of the recipe.
 * @property subtitle The short description of the recipe.
 * @property isExclusive Marks this recipe as exclusive.
 * @property rating Average rating for this recipe.
 * @property preparationTimeInMinutes This value describes the preparation time.
 * @property difficulty This value describes the difficulty level of this recipe.
 * @property healthScore The health score of this recipe.
 * @property whyHealthy Text explaining why this recipe is healthy.
 * @property premiumVideo Optional premium video of this recipe.
 * @property isPremium Marks this recipe as a premium recipe.
 * @property nutritionalValues This is a list of [NutritionalValue] presented on this recipe.
 * @property smartTip A short tip for this recipe.
 * @property ingredientGroups a representative model of the ingredients with count and measure type.
 * @property productInfoIngredients The ingredients with product information.
 * @property kitchenUtensils Kitchen utensils needed for this recipe.
 * @property preparationSteps Steps to prepare the food
 * @property preparationTips Videos with preparation tips
 * @property authors Authors and/or testers of the recipe
 * @property recommendations Recommendations to different recipes
 * @property relatedRecipes Recipes similar to this one
 * @property comments Comments placed to this recipe
 * @property servings Shows how much servings this recipe sets up
 * @property recommendedProducts Product-recommendations for this recipe
 * @property partnerAd Partner advertisement of the recipe
 * @property partnerInfo Partner-information of the recipe
 * @property partnerRecipes Partner related recipes
 * @property partnerProducts Product-recommendations on this partner
 * @property isAdvertisement Marks this recipe as an advertisement element
 */
data class Recipe(
    val id: Int,
    val image: Image,
    val url: String,
    val title: String,
    val kicker: String,
    val subtitle: String,
    val isExclusive: Boolean = false,
    val rating: Rating,
    val preparationTimeInMinutes: Int,
    val difficulty: String,
    val healthScore: Int,
    val whyHealthy: String,
    val premiumVideo: Video? = null,
    val isPremium: Boolean = false,
    val nutritionalValues: List<NutritionalValue>,
    val smartTip: String,
    val ingredientGroups: List<IngredientGroup>,
    val productInfoIngredients: List<ProductInfoIngredient>,
    val kitchenUtensils: List<String>,
    val preparationSteps: List<PreparationStep>,
    val preparationTips: List<Video>,
    val authors: List<Author>,
    val recommendations: List<LinkGroup>,
    val relatedRecipes: List<RecipeTeaser>,
    val comments: List<Comment>,
    val servings: Servings,
    val recommendedProducts: RecommendedProducts?,
    val partnerAd: PartnerAd?,
    val partnerInfo: PartnerInfo?,
    val partnerRecipes: PartnerRecipes?,
    val partnerProducts: PartnerProducts?,
    val isAdvertisement: Boolean
) {
    /**
     * Builds a teaser from this recipe's shared fields, so a list can show it without the full
     * detail data. The logo is taken from partnerInfo and is null whenever partnerInfo is null.
     * The link is always built from an empty string rather than from this recipe's data. The
     * unnamed "" argument is positional: Kotlin only accepts it because it sits at the same
     * position as its parameter in the RecipeTeaser constructor, which is the one right after
     * title. Reordering that constructor's parameters either stops this call from compiling or
     * silently passes the value to a different parameter of the same type.
     */
    fun asTeaser() = RecipeTeaser(
        id = id,
        healthScore = healthScore,
        image = image,
        isAdvertisement = isAdvertisement,
        isExclusive = isExclusive,
        isPremium = isPremium,
        kicker = kicker,
        link = Link(""),
        nutritionalValues = nutritionalValues,
        preparationTimeInMinutes = preparationTimeInMinutes,
        rating = rating,
        subtitle = subtitle,
        title = title,
        "",
        url = url,
        partnerLogo = partnerInfo?.logo
    )
}
