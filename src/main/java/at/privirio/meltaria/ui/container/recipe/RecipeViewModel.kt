package at.privirio.meltaria.ui.container.recipe

import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import at.privirio.meltaria.R
import at.privirio.meltaria.data.AppFlavorProvider
import at.privirio.meltaria.domain.model.MeltaRiaUrls
import at.privirio.meltaria.domain.model.LoadingState
import at.privirio.meltaria.domain.model.Request
import at.privirio.meltaria.domain.model.recipe.Comment
import at.privirio.meltaria.domain.model.recipe.Ingredient
import at.privirio.meltaria.domain.model.recipe.Recipe
import at.privirio.meltaria.domain.model.recipe.RecommendedProducts
import at.privirio.meltaria.domain.repository.WeekPlannerRepository
import at.privirio.meltaria.domain.usecase.GetMeltaRiaUrlsUseCase
import at.privirio.meltaria.domain.usecase.ShareUseCase
import at.privirio.meltaria.domain.usecase.recipe.AddRecentRecipeUseCase
import at.privirio.meltaria.domain.usecase.recipe.GetRecipeUseCase
import at.privirio.meltaria.domain.usecase.recipe.UpdateRecipeUseCase
import at.privirio.meltaria.ui.components.dialogs.ShoppingListDialogUiState
import at.privirio.meltaria.ui.components.dialogs.WeekPlannerDialogUiState
import at.privirio.meltaria.ui.screens.recipe.detail.RecipeDetailPartnerUiState
import at.privirio.meltaria.ui.screens.recipe.detail.components.RecipeAuthor
import at.privirio.meltaria.ui.screens.recipe.detail.components.RecipeIngredientsUiState
import at.privirio.meltaria.ui.screens.recipe.detail.components.RecipePartnerProductsUiState
import at.privirio.meltaria.ui.screens.recipe.detail.components.RecipePreparationStepsUiState
import at.privirio.meltaria.ui.screens.recipe.detail.components.RecipePreparationTip
import at.privirio.meltaria.ui.screens.recipe.detail.components.RecipeQuickTipsUiState
import at.privirio.meltaria.ui.screens.recipe.detail.components.RecipeRelatedUiState
import at.privirio.meltaria.ui.screens.recipe.detail.components.RecipeTitleCardUiState
import at.privirio.meltaria.ui.screens.recipe.detail.components.RecommendedProductsUiState
import at.privirio.meltaria.ui.utils.daysInTheFuture
import at.privirio.meltaria.ui.utils.shareInDefault
import at.privirio.meltaria.ui.utils.stateInDefault
import at.privirio.meltaria.ui.utils.toStringResource

import de.meltaria.network.responses.parts.LinkResponse

import java.util.Date

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Holds the screen state for one recipe. recipeId must parse as an Int, because toInt() is called
 * on it both here and in the update below. Every public state derives from recipeFlow.
 */
class RecipeViewModel @Inject constructor(
    val recipeId: String,
    getRecipe: GetRecipeUseCase,
    private val updateRecipeUseCase: UpdateRecipeUseCase,
    private val shareUseCase: ShareUseCase,
    private val addRecentRecipeUseCase: AddRecentRecipeUseCase,
    private val getMeltaRiaUrlsUseCase: GetMeltaRiaUrlsUseCase,
    private val flavor: AppFlavorProvider,
    private val weekPlannerRepository: WeekPlannerRepository,
) : ViewModel() {

    /**
     * Used for advertisement
     */
    val customAdTargeting = mapOf("app_nodeid" to recipeId)

    val urls: StateFlow<MeltaRiaUrls>
            = getMeltaRiaUrlsUseCase(viewModelScope)

    /**
     * filterNotNull means collectors only ever see a loaded Recipe. The null checks in the mappers
     * below therefore only matter for the initial values passed to stateInDefault.
     */
    private val recipeFlow: SharedFlow<Recipe>
            = getRecipe
        .flow(recipeId.toInt())
        .filterNotNull()
        .shareInDefault(viewModelScope)

    /**
     * This is Compose state, so composables that read loadingState recompose when it changes.
     */
    private val loadingStateHolder = mutableStateOf<LoadingState>(LoadingState.Idle)

    val loadingState by loadingStateHolder

    private fun setLoadingState(loadingState: LoadingState) {
        this.loadingStateHolder.value = loadingState
    }

    private var url: String = ""

    /**
     * Refreshes the recipe once per ViewModel. The state moves to Loading, then to Idle on success
     * or to Error on failure. Any thrown exception, including a failed toInt(), also ends in Error
     * instead of escaping the coroutine.
     */
    init {
        viewModelScope.launch {
            try {
                setLoadingState(LoadingState.Loading)

                // Every result that is not Request.Error is assumed to be Request.Success<Recipe>.
                // Any other subtype would fail the cast and land in the catch block.
                val state: LoadingState = when (val result = updateRecipeUseCase(recipe_id = recipeId.toInt(), debug = true)) {
                    is Request.Error -> {
                        // A null exception message becomes an empty string before it is turned
                        // into a string resource.
                        LoadingState.Error(
                            message = (result.exception.message ?: "").toStringResource()
                        )
                    }

                    else -> {
                        (result as Request.Success<Recipe>).data.let {
                            // print() reads this. It stays blank until this update succeeds, and
                            // print does nothing while it is blank.
                            url = it.url
                            // The recipe is added to the recent list only after a successful
                            // update, not on failure.
                            addRecentRecipeUseCase(recipe = it.asTeaser())
                        }

                        LoadingState.Idle
                    }
                }

                setLoadingState(state)
            }
            catch (exception: Exception) {
                setLoadingState(LoadingState.Error((exception.message ?: "").toStringResource()))
            }
        }
    }

    val id           = recipeId.toIntOrNull()
    /**
     * This is true only for a RecipeDetail whose sponsored data names a partner. Any other recipe
     * type maps to false.
     */
    val isPartner    = recipeFlow.map { (it as? RecipeDetail)?.asSponsoredRecipe?.data?.partner != null }.stateInDefault(viewModelScope, false)
    val partnerUiState = recipeFlow.map { (it as? RecipeDetail)?.asSponsoredRecipe?.data
        ?.let {
            // A missing partner name or logo falls back to an empty string instead of dropping the
            // whole state.
            RecipeDetailPartnerUiState(
                authorName = it.partner?.name ?: "",
                logoUrl = it.partnerLogo?.imageUrl ?: ""
            )
        }
    }.stateInDefault(viewModelScope, null)

    val partnerRecipesUiState = recipeFlow.map { (it as? RecipeDetail)?.asSponsoredRecipe?.data
        ?.let {
            RecipeRelatedUiState(relatedRecipesTitle = it.relatedRecipesTitle
                ?: RecipeRelatedUiState.DEFAULT_TITLE.toStringResource())
        }
    }.stateInDefault(viewModelScope, null)

    val partnerProductsUiState = recipeFlow.map { (it as? RecipeDetail)?.asSponsoredRecipe?.data
        ?.let {
            RecipePartnerProductsUiState(relatedProductsTitle = it.relatedProdutsTitle
                ?: RecipePartnerProductsUiState.DEFAULT_TITLE.toStringResource())
        }
    }.stateInDefault(viewModelScope, null)

    val isAdvertisement = recipeFlow.map { recipe -> recipe?.asAdvertisement != null }
        .stateInDefault(viewModelScope, false)

    /**
     * -1 is used both before the first emission and when the recipe has no health score.
     */
    var healthScore  = recipeFlow.map { recipe -> recipe?.healthScore ?: -1 }.stateInDefault(viewModelScope, -1)
    var imageUrl     = recipeFlow.map {recipe -> recipe?.imageUrl ?: ""}.stateInDefault(viewModelScope, "")

    val imageAspectRatio = recipeFlow.map { recipe -> recipe?.imageAssetRatio }
        .stateInDefault(viewModelScope, null)

    var premiumVideo = recipeFlow.map { recipe -> recipe?.video }
        .stateInDefault(viewModelScope, null)

    var titleCardUiState = recipeFlow
        .map { recipe ->
            recipe.let {
                RecipeTitleCardUiState(
                    label = it.label,
                    rating = it.rating,
                    ratingCount = it.ratingCount,
                    isFavorite = it.isFavorite,
                    isShopped = it.isInList
                )
            }
        }
        .stateInDefault(viewModelScope, RecipeTitleCardUiState())
    var quickTipsUiState = recipeFlow
        .map { recipe ->
            recipe.let {
                RecipeQuickTipsUiState(
                    preparationTime = it.preparationTime,
                    cookingTime = it.cookingTime,
                    diet = RecipeQuickTipsUiState.Diet(contentResId = it.diet.name.toIntId(), iconResId = it.diet.icon?.toIntId() ?: NO_ID),
                    bakingTime = it.bakingTime,
                    category = RecipeQuickTipsUiState.Contained(contentResId = it.category.name.toIntId()),
                    healthScore = it.healthScore,
                    herbsPlayed = RecipeQuickTipsUiState.Contained(contentResId = it.herbsPlayed.name.toIntId()),
                    heatLevel = RecipeQuickTipsUiState.Contained(contentResId = it.heatLevel.name.toIntId()),
                    refrigeration = RecipeQuickTipsUiState.Contained(contentResId = it.refrigeration.name.toIntId())
                )
            }
        }
        .stateInDefault(viewModelScope, RecipeQuickTipsUiState())

    private var recommendedProducts: List<RecommendedProducts.Product> = listOf()
    fun getRecommendedProductLink(index: Int) : LinkResponse? {
        // This returns null for an index out of range, including before any recommended products
        // have been seen.
        return recommendedProducts.getOrNull(index)?.link
    }

    /**
     * Only the first entry of data.items is considered, and only when it is RecommendedProducts.
     * If a later recipe has no products, recommendedProducts keeps the previous list.
     */
    val recommendedProductsUIState = recipeFlow
        .map { recipe ->
            val products = recipe?.data?.items?.firstOrNull() as? RecommendedProducts
            // Remember the products so their links can be looked up by index
            products?.data?.products?.let { this.recommendedProducts = it }
            products?.data
                ?.let {
                    RecommendedProductsUiState(
                        title = it.title ?: "",
                        text = it.text ?: "",
                        footer = it.footer ?: "",
                        disclaimerLink = (it.disclaimerLink ?: LinkResponse.default).toLinkData(),
                        products = it.products.map { product ->
                            RecommendedProductsUiState.Product(
                                name = product.name,
                                description = product.description,
                                price = product.price,
                                currency = product.currency
                            )
                        }.toImmutableList()
                    )
                }
        }
        .stateInDefault(viewModelScope, null)

    /**
     * Portions start at 1 and are the multiplier for every ingredient amount below.
     */
    private val ingredientPortionsFlow = MutableStateFlow(1)
    /**
     * Values below 1 are clamped, so 0 or -3 become 1 and amounts are never zeroed or negated.
     */
    fun updateIngredientPortions(value: Int) { ingredientPortionsFlow.value = maxOf(1, value) }

    /**
     * Amounts are scaled by portions and formatted with the default locale. For example, 0.5 with
     * 3 portions gives 1.5, shown as "1,5" under a German locale. Ingredients without an amount or
     * unit show none, rather than 0.
     */
    var ingredientsUiState = combine(
        recipeFlow, ingredientPortionsFlow
    ) { recipe, portions ->
            RecipeIngredientsUiState(
                portions = RecipeIngredientsUiState.Portions(
                    servings = portions,
                    servingUnit = RecipeIngredientsUiState.Portions.Unit(contentResId = (recipe?.portionUnit ?: EMPTY.toStringResource()).toStringResource())
                ),
                ingredients = (recipe?.ingredients?.ungrouped ?: listOf()).map { ingredient ->
                    RecipeIngredientsUiState.Item(
                        title = ingredient.title,
                        amount = ingredient.amount?.let { amount -> RecipeIngredientsUiState.Item.Amount(value = NumberFormat.getInstance(Locale.getDefault()).format(amount * portions)) },
                        unit = ingredient.unit?.let { unit ->
                            RecipeIngredientsUiState.Item.Unit(label = unit)
                        }
                    )
                }.toImmutableList(),
                groups = (recipe?.ingredients?.grouped ?: listOf()).map { group ->
                    RecipeIngredientsUiState.Section(
                        title = group.title,
                        items = group.items.map { ingredient ->
                            RecipeIngredientsUiState.Item(
                                title = ingredient.title,
                                amount = ingredient.amount?.let { amount -> RecipeIngredientsUiState.Item.Amount(value = NumberFormat.getInstance(Locale.getDefault()).format(amount * portions)) },
                                unit = ingredient.unit?.let { unit ->
                                    RecipeIngredientsUiState.Item.Unit(label = unit)
                                }
                            )
                        }.toImmutableList()
                    )
                }.toImmutableList()
            )
        }
        .stateInDefault(viewModelScope, RecipeIngredientsUiState())

    /**
     * This uses the same scaling as ingredientsUiState, so the dialog shows the amounts currently
     * on screen.
     */
    val ingredientsShoppingListDialogUiState = combine(
        recipeFlow, ingredientPortionsFlow
    ) { recipe, portions ->
        ShoppingListDialogUiState(
            portions = ShoppingListDialogUiState.Portions(servings = portions),
            ingredients = (recipe?.ingredients?.ungrouped ?: listOf()).map { ingredient ->
                ShoppingListDialogUiState.Item(
                    title = ingredient.title,
                    amount = ingredient.amount?.let { amount ->
                        ShoppingListDialogUiState.Item.Amount(value = NumberFormat.getInstance(Locale.getDefault()).format(amount * portions))
                    },
                    unit = ingredient.unit?.let { unit -> ShoppingListDialogUiState.Item.Unit(label = unit)}
                )
            }.toImmutableList(),
            groups = (recipe?.ingredients?.grouped ?: listOf()).map { group ->
                ShoppingListDialogUiState.Section(
                    title = group.title,
                    items = group.items.map { ingredient ->
                        ShoppingListDialogUiState.Item(
                            title = ingredient.title,
                            amount = ingredient.amount?.let { amount ->
                                ShoppingListDialogUiState.Item.Amount(value = NumberFormat.getInstance(Locale.getDefault()).format(amount * portions))
                            },
                            unit = ingredient.unit?.let { unit -> ShoppingListDialogUiState.Item.Unit(label = unit) }
                        )
                    }.toImmutableList()
                )
            }.toImmutableList()
        )
    }.stateInDefault(viewModelScope, ShoppingListDialogUiState())

    private var ingredientsFlat = listOf<Ingredient>()
    private var ingredientPortions = 1.0
    /**
     * The result follows the order of ingredientIds. Unknown ids are dropped, and repeated ids
     * yield repeated entries. A missing amount becomes 0.0, and otherwise it is multiplied by the
     * current portions, e.g. 200.0 with 3 portions gives 600.0.
     */
    fun getIngredientsForShoppingList(ingredientIds: List<Int>): List<Ingredient> {
        return ingredientIds
            .map { id ->
                ingredientsFlat.firstOrNull { id == it.id }
                    ?.let { ingredient -> ingredient.copy(amount = ingredientPortions * (ingredient.amount ?: 0.0)) }
            }
            .filterNotNull()
    }
    init {
        viewModelScope.launch {
            recipeFlow
                .collectLatest { recipe ->
                    ingredientsFlat = (recipe?.data?.grouped?.flatMap { group -> group.items }?.toMutableList() ?: mutableListOf()).apply {
                        addAll(recipe?.data?.ungrouped ?: listOf())
                    }
                }
        }
        // ingredientPortions mirrors ingredientPortionsFlow for the non-suspending lookup above.
        // combine emits only after recipeFlow has produced a recipe, so until then the value stays
        // at 1.0.
        viewModelScope.launch {
            combine(
                recipeFlow,
                ingredientPortionsFlow
            ) { recipe, portions ->
                Pair(recipe, portions)
            }
                .collectLatest { portions ->
                    ingredientPortions = portions.second.toDouble()
                }
        }
    }

    /**
     * Steps are sorted by number, so the display order does not depend on the order they arrive
     * in.
     */
    var preparationStepsUiState= recipeFlow.map { recipe ->
        RecipePreparationStepsUiState(
            steps = (recipe?.preparationSteps ?: listOf())
                .sortedBy { it.number }
                .map { step ->
                    RecipePreparationStepsUiState.Step(
                        number = step.number,
                        description = step.description,
                        imageUrl = step.imageUrl,
                        imageAspectRatio = step.imageAssetRatio
                    )
                }
                .toPersistentList()
        )
    }.stateInDefault(viewModelScope, RecipePreparationStepsUiState())

    var preparationTips = recipeFlow.map { recipe -> recipe?.data?.preparationTips
        ?.map { item ->
            when (item) {
                is PreparationTip -> RecipePreparationTip(text = item.text)
                is PreparationTips -> {
                    RecipePreparationTip(
                        text = item.text,
                        tips = item.tips
                            .map { tip -> RecipePreparationTip(text = tip.text) }
                            .toImmutableList()
                    )
                }
            }
        }
        ?: listOf()
    }.stateInDefault(viewModelScope, listOf())

    var authors = recipeFlow.map { recipe ->
        (recipe?.data?.usedRecipes ?: listOf())
            .mapNotNull { usedRecipe ->
               RecipeAuthor(
                   id = usedRecipe.id,
                   title = usedRecipe.title,
                   type = usedRecipe.type,
                   providerName = usedRecipe.providerName,
                   licenseName = usedRecipe.licenseName,
                   licenseUrl = usedRecipe.licenseUrl,
                   logoUrl = usedRecipe.logoUrl
               )
            }
    }.stateInDefault(viewModelScope, listOf())

    var comments = recipeFlow.map { recipe ->
        (recipe?.data?.comments ?: listOf())
            .mapNotNull { comment ->
                Comment(
                    id = comment.id,
                    timestamp = comment.timestamp,
                    message = comment.message,
                    rating = comment.rating,
                    maxRating = comment.maxRating,
                    profileImageUrl = comment.profileImageUrl
                )
            }
    }.stateInDefault(viewModelScope, listOf())

    private val _allCommentsVisible = MutableStateFlow(false)
    val allCommentsVisible = _allCommentsVisible.asStateFlow()
    /**
     * The button is needed only when there are more comments than
     * NUMBER_OF_COMMENTS_VISIBLE_DEFAULT.
     */
    private val needsShowMoreCommentsButton = recipeFlow.map { recipe ->
        (recipe?.data?.comments ?: listOf()).size > Recipe.NUMBER_OF_COMMENTS_VISIBLE_DEFAULT
    }
    .stateInDefault(viewModelScope, false)

    /**
     * The button hides once showMoreComments() has been called. Nothing here sets
     * _allCommentsVisible back to false.
     */
    val isShowMoreCommentsButtonVisible = combine(
        needsShowMoreCommentsButton,
        _allCommentsVisible
    ) { needsButton, allVisible -> needsButton && !allVisible }
    .stateInDefault(viewModelScope, false)

    fun showMoreComments() {
        _allCommentsVisible.value = true
    }

    var related = recipeFlow.map { recipe -> recipe?.related  ?: listOf() }.stateInDefault(viewModelScope,
        listOf()
    )

    /**
     * UI State for the WeekPlanner dialog.
     */
    val weekPlannerUiState = recipeFlow
        .map { recipe ->
            recipe?.let {
                // This is null only until the first recipe arrives, since recipeFlow never emits
                // null.
                WeekPlannerDialogUiState(
                    recipe = WeekPlannerDialogUiState.Item(
                        image = WeekPlannerDialogUiState.Image(
                            url = it.imageUrl,
                            ratio = it.imageAssetRatio
                        ),
                        title = it.label
                    )
                )
            }
        }
        .stateInDefault(viewModelScope, null)

    /**
     * Composable state holder for dialog
     */
    var showWeekPlannerDialog: MutableState<Boolean> = mutableStateOf(false)
        private set

    /**
     * Opens the dialog. Within this class, only a successful plan() closes it again.
     */
    fun showWeekPlannerDialog() {
        showWeekPlannerDialog.value = true
    }

    /**
     * daysInTheFuture is an offset from today. A recipeId that is not numeric makes this a no-op.
     */
    fun plan(daysInTheFuture: Int) {
        recipeId.toIntOrNull()?.let { recipeId ->
            viewModelScope.launch {
                // The dialog closes only when add returns true. On false it stays open so the user
                // can pick again.
                if (weekPlannerRepository.add(
                    date = Date().daysInTheFuture(n = daysInTheFuture),
                    recipeId = recipeId
                )) {
                    showWeekPlannerDialog.value = false
                }
            }
        }
    }

    /**
     * The string is the flavor's website followed directly by the recipe's url path, with no
     * separator added.
     */
    val currentContentUrl: Flow<String> = combine(
        flavor.api,
        recipeFlow
    ) { flavorApi, recipe -> "${flavorApi?.website}${recipe.url}" }

    private var shareTitle = ""
    private var shareUrl = ""
    init {
        viewModelScope.launch {
            recipeFlow.collectLatest{
                // return@collectLatest skips the rest of this emission. A recipe without a title
                // leaves both share fields at their previous values.
                shareTitle = it?.title ?: return@collectLatest
                // A recipe with a title but no url updates shareTitle while shareUrl keeps its
                // previous value.
                shareUrl = it?.url ?: return@collectLatest
            }
        }
    }

    fun share(context: Context) {
        // Sharing does nothing until both a title and a url have been received.
        if (shareTitle.isBlank() || shareUrl.isBlank()) return
        shareUseCase.invoke(
            context,
            context.getString(R.string.recipe_share_body, context.getString(R.string.website_url) + shareUrl),
            shareTitle
        )
    }

    /**
     * Print recipe
     *
     * Opens the print link, with the recipe url filled in, in the browser.
    * */
    fun print(
        launchBrowser: (String) -> Unit) {
        // This returns without launching anything while url is blank, that is, before the refresh
        // in init has succeeded.
        val recipeUrl = url.takeIf { it.isNotBlank() } ?: return
        // The "#RECIPE_URL#" placeholder in the print link is replaced with the stored url. Every
        // occurrence is substituted.
        launchBrowser(urls.value.printLink.replace(oldValue = "#RECIPE_URL#", newValue = recipeUrl))
    }
}
