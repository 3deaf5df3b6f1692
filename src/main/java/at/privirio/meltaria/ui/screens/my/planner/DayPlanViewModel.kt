/*
 * Exposes one planner day, for the date supplied at creation, as UI state and actions. The planned
 * recipes stream from the planner repository into a StateFlow that the pager state is derived
 * from. Cookbook ids are also collected into a StateFlow, so save toggles and saved checks read
 * the latest known ids. Share, print, delete and save actions run the use cases or launch
 * coroutines in viewModelScope.
 */
package at.privirio.meltaria.ui.screens.my.planner

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import at.privirio.meltaria.R
import at.privirio.meltaria.domain.model.recipe.RecipeTeaser
import at.privirio.meltaria.domain.repository.WeekPlannerRepository
import at.privirio.meltaria.domain.usecase.GetMeltaRiaUrlsUseCase
import at.privirio.meltaria.domain.usecase.ShareUseCase
import at.privirio.meltaria.domain.usecase.cookbook.MyCookbookOverviewUseCase
import at.privirio.meltaria.domain.usecase.cookbook.MyCookbookUseCase
import at.privirio.meltaria.ui.utils.daysInTheFuture
import at.privirio.meltaria.ui.utils.stateInDefault
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.util.Date
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class DayPlanViewModel @AssistedInject constructor(
    @Assisted val date: Date,
    plannerRepo: WeekPlannerRepository,
    private val shareUseCase: ShareUseCase,
    private val cookbookOverviewUseCase: MyCookbookOverviewUseCase,
    private val myCookbookUseCase: MyCookbookUseCase,
    private val getMeltaRiaUrlsUseCase: GetMeltaRiaUrlsUseCase
) : ViewModel() {

    /**
     * Dagger supplies the date at runtime through this factory; all other constructor parameters
     * are injected.
     */
    @AssistedFactory
    interface DayPlanViewModelFactory {
        fun create(date: Date): DayPlanViewModel
    }

    /**
     * Holds an empty list until the repository flow for this date first emits.
     */
    val recipes: StateFlow<List<RecipeTeaser>> =
        plannerRepo
            .list(date)
            .stateInDefault(viewModelScope, emptyList())

    // Sums kcal and protein over the planned recipes and maps them to pager items.
    val plannerPagerPageUiState: StateFlow<PlannerDayPagerPageUiState> =
        recipes.map { state ->
            PlannerDayPagerPageUiState(
                overallKCal = state
                    .mapNotNull {
                        // A recipe without a "kcal" entry is skipped, and a null value counts as
                        // 0. Each value is truncated before summing, so 250.7 and 100.6 give 350,
                        // not 351.
                        it.nutritionalValues.find { it.key == "kcal" }
                    }
                    .sumOf {
                        (it.value ?: 0.0).toInt()
                    },
                overallProtein = state
                    .mapNotNull {
                        it.nutritionalValues.find { it.key == "protein" }
                    }
                    .sumOf {
                        (it.value ?: 0.0).toInt()
                    },
                items = state
                    .map {
                        // Carries the recipe url so that share and print calls can be made from a
                        // pager item.
                        PlannerDayPagerPageUiState.Item(
                            it.id,
                            it.title,
                            it.image.url,
                            it.url
                        )
                    }
            )
        }.stateInDefault(
            viewModelScope,
            initialValue = PlannerDayPagerPageUiState(
                items = mutableListOf()
            )
        )

    fun shareRecipe(context: Context, shareTitle: String, shareUrl: String) {
        // A blank title or url makes the call do nothing. The share body puts the website_url
        // string directly in front of shareUrl.
        if (shareTitle.isNotBlank() && shareUrl.isNotBlank()) {
            shareUseCase(
                context,
                context.getString(
                    R.string.recipe_share_body,
                    context.getString(R.string.website_url) + shareUrl
                ),
                shareTitle
            )
        }
    }

    fun printRecipe(launchBrowser: (String) -> Unit, url: String) {
        // Reads only the current value of the url state. A blank printLink means no browser is
        // launched.
        val printUrl = getMeltaRiaUrlsUseCase(viewModelScope).value.printLink

        if (url.isNotBlank() && printUrl.isNotBlank()) {
            // The url is inserted wherever the #RECIPE_URL# placeholder appears in the print link.
            launchBrowser(printUrl.replace("#RECIPE_URL#", url))
        }
    }

    /**
     * The first argument is a day offset from the current date, not from this screen's date. For
     * example, 2 becomes today's date passed to daysInTheFuture(2).
     */
    val deleteRecipe: (Int, Int) -> Unit = { daysInTheFuture, recipeId ->
        viewModelScope.launch {
            plannerRepo.delete(Date().daysInTheFuture(daysInTheFuture), recipeId)
        }
    }

    // Collected from the start, so isSaved reads the current ids without suspending.
    private val cookbookIds: StateFlow<List<Int>> =
        myCookbookUseCase.ids.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    val isSaved: (Int) -> Boolean = { recipeId ->
        cookbookIds.value.contains(recipeId)
    }

    fun saveRecipe(recipeId: Int) {
        viewModelScope.launch {
            // isSaved is checked inside the coroutine, against the ids last collected. A saved
            // recipe is removed, and any other recipe is added.
            if (isSaved(recipeId)) myCookbookUseCase.remove(recipeId)
            else myCookbookUseCase.add(recipeId)
        }
    }

    /**
     * Holds 0 until the cookbook overview flow first emits a count.
     */
    val cookbookRecipesCount: StateFlow<Int> =
        cookbookOverviewUseCase.repo.overview()
            .map { it.count }
            .stateInDefault(viewModelScope, 0)
}
