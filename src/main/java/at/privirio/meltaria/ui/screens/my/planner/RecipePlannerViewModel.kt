/*
 * Loads one recipe's image and title for the planner screen and puts that recipe on planner dates.
 * The string id is parsed to an Int at each use. If it isn't numeric, init loads nothing and plan
 * and move return at once, so uiState stays null and requestState stays Idle. plan and move set
 * requestState to Loading, then to Success or Error once the repository calls return.
 */
package at.privirio.meltaria.ui.screens.my.planner

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import at.privirio.meltaria.domain.model.LoadingState
import at.privirio.meltaria.domain.repository.RecipeRepository
import at.privirio.meltaria.domain.repository.WeekPlannerRepository
import at.privirio.meltaria.ui.utils.daysInTheFuture

import java.util.Date

import javax.inject.Inject

import kotlinx.coroutines.launch

class RecipePlannerViewModel @Inject constructor(
    val id : String,
    private val recipeRepository: RecipeRepository,
    private val plannerRepository: WeekPlannerRepository,
) : ViewModel() {

    /**
     * Stays null until the recipe flow emits a non-null recipe.
     */
    val uiState: MutableState<RecipePlannerScreenUiState?> = mutableStateOf(null)

    init {
        id.toIntOrNull()?.let {
            viewModelScope.launch {
                // A recipe moved from the day pager may never have been opened, so a detail
                // missing from the cache is fetched first.
                recipeRepository.getRecipe(it)
                // Each non-null recipe replaces uiState. A null emission keeps the last shown
                // value.
                recipeRepository.recipe(it).collect { recipe ->
                    recipe?.let { recipe ->
                        uiState.value = RecipePlannerScreenUiState(recipe.image.url, recipe.title)
                    }
                }
            }
        }
    }

    /**
     * Set to Loading before the coroutine starts, so the screen sees it at once.
     */
    val requestState: MutableState<LoadingState> = mutableStateOf(LoadingState.Idle)

    fun plan(daysInTheFuture: Int) {
        val id = id.toIntOrNull()

        id?.let { plannerId ->
            requestState.value = LoadingState.Loading

            viewModelScope.launch {
                val date = Date().daysInTheFuture(daysInTheFuture)
                // add reports success as a Boolean, and a false result becomes Error with no
                // retry.
                if(plannerRepository.add(date, plannerId)){
                    requestState.value = LoadingState.Success
                } else {
                    requestState.value = LoadingState.Error()
                }
            }
        }
    }

    fun move(daysInTheFuture: Int, formerDaysInFuture: Int) {
        val id = id.toIntOrNull()

        id?.let { plannerId ->
            requestState.value = LoadingState.Loading

            viewModelScope.launch {
                val date = Date().daysInTheFuture(daysInTheFuture)
                // Adding before deleting means a failed add leaves the recipe on its former date.
                // If the delete then fails, both dates hold it and Error is reported.
                if(plannerRepository.add(date, plannerId)){
                    val formerDate = Date().daysInTheFuture(formerDaysInFuture)
                    if(plannerRepository.delete(formerDate, plannerId)){
                        requestState.value = LoadingState.Success
                    } else {
                        requestState.value = LoadingState.Error()
                    }
                } else {
                    requestState.value = LoadingState.Error()
                    return@launch
                }
            }
        }
    }
}
