/*
 * Backs a recipe detail screen by turning one shared stream of the loaded Recipe, fetched by
 * recipeId, into a StateFlow for each section, so all sections update together whenever a new
 * recipe arrives. An init block separately runs a cache-busting update, reports progress through a
 * Compose loading state, passes the recipe's teaser to addRecentRecipeUseCase and keeps its url
 * for printing. Portion changes go through ingredientPortionsFlow into the ingredient and
 * shopping-list states. Collectors hand each recipe and portion ratio to helpers along with this
 * view model, so non-suspending calls such as getIngredientsForShoppingList and share can read
 * plain fields. Week planning, comment expansion, sharing and printing are triggered from the UI.
 */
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
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * recipeId must parse as an Int, because the recipeFlow initialiser calls toInt() on it during
 * construction and throws NumberFormatException otherwise.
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

    /**
     * Built once from viewModelScope. print reads urls.value synchronously, so it uses whatever
     * links the flow holds at that moment.
     */
    val urls: StateFlow<MeltaRiaUrls>
            = getMeltaRiaUrlsUseCase(viewModelScope)

    /**
     * filterNotNull means collectors only ever see a loaded Recipe; until then the states below
     * hold the initial values passed to stateInDefault.
     */
    private val recipeFlow: SharedFlow<Recipe>
            = getRecipe
        .flow(recipeId.toInt())
        .filterNotNull()
        .shareInDefault(viewModelScope)

    /**
     * This is a Compose MutableState rather than a StateFlow, so composables reading loadingState
     * recompose on each change. It starts Idle until the init block switches it to Loading.
     */
    private val loadingStateHolder = mutableStateOf<LoadingState>(LoadingState.Idle)

    /**
     * This is a read-only delegate, and only setLoadingState writes the holder.
     */
    val loadingState by loadingStateHolder

    private fun setLoadingState(loadingState: LoadingState) {
        this.loadingStateHolder.value = loadingState
    }

    /**
     * Stays empty until the update in the init block succeeds. While it is blank, print returns
     * without launching anything.
     */
    private var url: String = ""

    /**
     * Kotlin runs initialisers and init blocks in declaration order, so recipeFlow and
     * loadingStateHolder already exist when this coroutine starts the refresh.
     */
    init {
        viewModelScope.launch {
            try {
                setLoadingState(LoadingState.Loading)

                // Any result that is not Request.Error is cast to Success. Another Request subtype
                // would throw ClassCastException and end up in the catch below.
                val state: LoadingState = when (val result = updateRecipeUseCase(id = recipeId.toInt(), cacheBuster = true)) {
                    is Request.Error -> {
                        // A missing exception message becomes an empty string before it is
                        // converted to a string resource.
                        LoadingState.Error(
                            message = (result.exception.message ?: "").toStringResource()
                        )
                    }

                    else -> {
                        (result as Request.Success<Recipe>).data.let {
                            url = it.url
                            // Only a successful update stores the url and records the teaser. An
                            // error leaves url empty, so print stays inert.
                            addRecentRecipeUseCase(recipe = it.asTeaser())
                        }

                        LoadingState.Idle
                    }
                }

                setLoadingState(state)
            }
            catch (exception: Exception) {
                // Anything thrown by the use cases or the cast ends the coroutine with an Error
                // state rather than propagating out of the launch.
                setLoadingState(LoadingState.Error((exception.message ?: "").toStringResource()))
            }
        }
    }

    val id           = recipeId.toIntOrNull()
    /**
     * True as soon as the recipe carries any partner content (info, ad, recipes or products).
     */
    val isPartner    = PartnerFlagFlow(recipeFlow).stateInDefault(viewModelScope, false)
    /**
     * Each of these wraps recipeFlow and converts it with stateInDefault. The second argument is
     * the value the UI sees before the first recipe arrives.
     */
    val partnerUiState = PartnerStateFlow(recipeFlow).stateInDefault(viewModelScope, null)

    val partnerRecipesUiState = RelatedRecipesFlow(recipeFlow).stateInDefault(viewModelScope, null)

    val partnerProductsUiState = PartnerProductsFlow(recipeFlow).stateInDefault(viewModelScope, null)

    val isAdvertisement = AdvertisementFlow(recipeFlow)
        .stateInDefault(viewModelScope, false)

    /**
     * -1 is used before the first emission.
     */
    var healthScore  = HealthScoreFlow(recipeFlow).stateInDefault(viewModelScope, -1)
    var imageUrl     = ImageUrlFlow(recipeFlow).stateInDefault(viewModelScope, "")

    val imageAspectRatio = AspectRatioFlow(recipeFlow)
        .stateInDefault(viewModelScope, null)

    var premiumVideo = PremiumVideoFlow(recipeFlow)
        .stateInDefault(viewModelScope, null)

    var titleCardUiState = TitleCardFlow(recipeFlow)
        .stateInDefault(viewModelScope, RecipeTitleCardUiState())
    var quickTipsUiState = QuickTipsFlow(recipeFlow)
        .stateInDefault(viewModelScope, RecipeQuickTipsUiState())

    internal var recommendedProducts: List<RecommendedProducts.Product> = listOf()
    /**
     * getOrNull returns null instead of throwing for a negative or out-of-range index. A product
     * without a link also yields null.
     */
    fun getRecommendedProductLink(index: Int) : LinkResponse? {
        return recommendedProducts.getOrNull(index)?.link
    }

    /**
     * Each recipe replaces recommendedProducts, so the links looked up by index always belong to
     * the products on screen.
     */
    val recommendedProductsUIState = RecommendedProductsFlow(recipeFlow, this)
        .stateInDefault(viewModelScope, null)

    /**
     * Portions start at 1 and are reset to the recipe's own servings whenever a recipe arrives.
     */
    internal val ingredientPortionsFlow = MutableStateFlow(1)
    /**
     * Clamps the value to at least 1, so 0 or -3 become 1 and scaled amounts never turn zero or
     * negative. MutableStateFlow ignores an equal value, so repeating the same count triggers no
     * recomputation.
     */
    fun updateIngredientPortions(value: Int) { ingredientPortionsFlow.value = maxOf(1, value) }

    /**
     * Amounts are scaled by portions relative to the recipe's servings.
     */
    var ingredientsUiState = combine(
        recipeFlow, ingredientPortionsFlow
    ) { recipe, portions -> IngredientsUiStateBuilder()(recipe, portions) }
        .stateInDefault(viewModelScope, RecipeIngredientsUiState())

    /**
     * Rebuilt on every recipe or portion change, so the dialog's list matches the portion count
     * currently chosen.
     */
    val ingredientsShoppingListDialogUiState = combine(
        recipeFlow, ingredientPortionsFlow
    ) { recipe, portions -> ShoppingListBuilder()(recipe, portions) }
        .stateInDefault(viewModelScope, ShoppingListDialogUiState())

    /**
     * These plain fields are read by getIngredientsForShoppingList without suspending. The init
     * block below passes this view model to IngredientsFlattener and PortionsSetter on each recipe
     * or ratio.
     */
    internal var ingredientsFlat = listOf<Ingredient>()
    internal var ingredientPortions = 1.0
    /**
     * The result follows the order of ingredientIds. Unknown ids are dropped, and repeated ids
     * yield repeated entries. A missing amount becomes 0.0, and otherwise it is multiplied by the
     * current portion ratio, e.g. 200.0 with 6 portions of a 4-serving recipe gives 300.0.
     */
    fun getIngredientsForShoppingList(ingredientIds: List<Int>): List<Ingredient> {
        // Each id scans ingredientsFlat linearly with firstOrNull, so the first ingredient with a
        // matching id wins. The cost grows with the number of ids times the number of ingredients.
        return ingredientIds
            .map { id ->
                ingredientsFlat.firstOrNull { id == it.id }
                    ?.let { ingredient -> ingredient.copy(amount = ingredientPortions * (ingredient.amount ?: 0.0)) }
            }
            .filterNotNull()
    }
    /**
     * collectLatest cancels any unfinished work for an older recipe as soon as a newer one
     * arrives.
     */
    init {
        viewModelScope.launch {
            recipeFlow
                .collectLatest { recipe -> IngredientsFlattener(this@RecipeViewModel)(recipe) }
        }
        // ingredientPortions mirrors the portion ratio for the non-suspending lookup above.
        // combine emits only after recipeFlow has produced a recipe, so until then the value stays
        // at 1.0.
        viewModelScope.launch {
            // Combining both sources recomputes the ratio when either a new recipe arrives or the
            // portion count changes.
            combine(
                recipeFlow,
                ingredientPortionsFlow
            ) { recipe, portions ->
                PortionRatio()(recipe, portions)
            }
                .collectLatest { ratio ->
                    PortionsSetter(this@RecipeViewModel)(ratio)
                }
        }
    }

    /**
     * The empty initial UI states keep each section renderable before the first recipe arrives.
     */
    var preparationStepsUiState = PreparationStepsFlow(recipeFlow)
        .stateInDefault(viewModelScope, RecipePreparationStepsUiState())

    var preparationTips = PreparationTipsFlow(recipeFlow).stateInDefault(viewModelScope, listOf())

    var authors = AuthorsFlow(recipeFlow).stateInDefault(viewModelScope, listOf())

    var comments = CommentsFlow(recipeFlow).stateInDefault(viewModelScope, listOf())

    /**
     * Only showMoreComments writes this, and it only sets true, so nothing here collapses the
     * comments again.
     */
    private val _allCommentsVisible = MutableStateFlow(false)
    val allCommentsVisible = _allCommentsVisible.asStateFlow()
    /**
     * The button is needed only when there are more than three comments.
     */
    private val needsShowMoreCommentsButton = HasManyCommentsFlow(recipeFlow)
    .stateInDefault(viewModelScope, false)

    /**
     * Depends on both flags, so the button disappears as soon as all comments are shown, even when
     * there are many.
     */
    val isShowMoreCommentsButtonVisible = combine(
        needsShowMoreCommentsButton,
        _allCommentsVisible
    ) { needsButton, allVisible -> ShowMoreCommentsVisibility()(needsButton, allVisible) }
    .stateInDefault(viewModelScope, false)

    fun showMoreComments() {
        _allCommentsVisible.value = true
    }

    /**
     * This cold flow collects recipeFlow with RelatedRecipesFlowCollector, which receives this
     * flow's collector and decides what is emitted for each recipe.
     */
    var related = flow { recipeFlow.collect(RelatedRecipesFlowCollector(this)) }.stateInDefault(viewModelScope,
        listOf()
    )

    /**
     * UI State for the WeekPlanner dialog. This is null only until the first recipe arrives.
     */
    val weekPlannerUiState = WeekPlannerStateFlow(recipeFlow)
        .stateInDefault(viewModelScope, null)

    /**
     * Composable state holder for dialog
     */
    var showWeekPlannerDialog: MutableState<Boolean> = mutableStateOf(false)
        /**
         * The UI can read and write the value through the MutableState but cannot replace the
         * state object itself.
         */
        private set

    /**
     * Only plan closes the dialog again, and only after the repository reports a successful add.
     */
    fun showWeekPlannerDialog() {
        showWeekPlannerDialog.value = true
    }

    /**
     * A non-numeric recipeId makes this a no-op. The date comes from Date().daysInTheFuture with
     * the given count. Because the dialog closes only when add returns true, a failed add leaves
     * it open.
     */
    fun plan(daysInTheFuture: Int) {
        recipeId.toIntOrNull()?.let { recipeId ->
            viewModelScope.launch {
                if (weekPlannerRepository.add(
                    date = Date().daysInTheFuture(days = daysInTheFuture),
                    recipeId = recipeId
                )) {
                    showWeekPlannerDialog.value = false
                }
            }
        }
    }

    /**
     * The flavor's website followed directly by the recipe's url path, with no separator added.
     */
    val currentContentUrl: Flow<String> = combine(
        flavor.api,
        recipeFlow
    ) { flavorApi, recipe -> CurrentContentUrl()(flavorApi, recipe) }

    /**
     * Each recipe is handed to ShareInfoUpdater with this view model in the init block below.
     * share refuses to run while either field is blank.
     */
    internal var shareTitle = ""
    internal var shareUrl = ""
    init {
        viewModelScope.launch {
            recipeFlow.collectLatest { ShareInfoUpdater(this@RecipeViewModel)(it) }
        }
    }

    /**
     * Returns silently until share data exists. The body text fills the share string resource with
     * the website url and shareUrl concatenated, with no separator added.
     */
    fun share(context: Context) {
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
        // Returns without calling launchBrowser until the init block's update has stored a url.
        val recipeUrl = url.takeIf { it.isNotBlank() } ?: return
        // String.replace substitutes every occurrence. For example, a print link ending in
        // ?u=#RECIPE_URL# with url /recipe/5 becomes one ending in ?u=/recipe/5.
        launchBrowser(urls.value.printLink.replace(oldValue = "#RECIPE_URL#", newValue = recipeUrl))
    }
}
