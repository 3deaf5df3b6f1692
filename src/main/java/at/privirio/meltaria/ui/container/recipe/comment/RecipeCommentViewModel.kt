/*
 * Loads a recipe for the current recipe id, shows either one comment or all of its comments, and
 * submits new comments. Recipe loading is shared, so that the comment list reads the same latest
 * recipe. The loading state merges the submit use case's state with a local override.
 */
package at.privirio.meltaria.ui.container.recipe.comment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import at.privirio.meltaria.domain.model.LoadingState
import at.privirio.meltaria.domain.model.recipe.Comment
import at.privirio.meltaria.domain.model.recipe.Recipe
import at.privirio.meltaria.domain.usecase.recipe.GetRecipeUseCase
import at.privirio.meltaria.domain.usecase.recipe.SubmitCommentUseCase
import at.privirio.meltaria.ui.utils.findComment
import at.privirio.meltaria.ui.utils.stateInDefault
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

class RecipeCommentViewModel @Inject constructor(
    val recipeId: String,
    val recipeIdFlow: StateFlow<String>,
    val commentIdFlow: StateFlow<String>,
    private val getRecipe: GetRecipeUseCase,
    private val submitCommentUseCase: SubmitCommentUseCase
) : ViewModel() {


    /**
     * transformLatest cancels the previous recipe's flow whenever the id changes. The id must be
     * numeric, since toInt is used. replay = 1 gives late collectors the last recipe at once.
     */
    private val recipeFlow: SharedFlow<Recipe> = recipeIdFlow
        .transformLatest { emitAll(getRecipe.flow(it.toInt())) }
        .filterNotNull()
        .shareIn(viewModelScope, SharingStarted.WhileSubscribed(), replay = 1)

    val comments: Flow<List<Comment>> = commentIdFlow.combine(recipeFlow) { commentId, recipe ->
        val id = try {
            commentId.toInt()
        } catch (e: NumberFormatException) {
            // An unparsable comment id such as "abc" becomes 0 here.
            0
        }
        // If the id matches a comment, only that comment is shown as a one-item list; otherwise
        // the whole comment list is shown.
        recipe.comments.findComment(id)?.let { listOf(it) } ?: recipe.comments
    }

    /**
     * A non-idle local state takes precedence over the state of the submit use case.
     */
    private val localState: MutableStateFlow<LoadingState> = MutableStateFlow(LoadingState.Idle)

    val loadingState: StateFlow<LoadingState> =
        combine(submitCommentUseCase.state, localState) { state, current ->
            if (current !is LoadingState.Idle) {
                // Any non-Idle local value hides the use case state until localState returns to
                // Idle.
                current
            } else {
                state
            }
        }.stateInDefault(viewModelScope, LoadingState.Idle)

    fun submit(text: String) {
        // Without a numeric recipe id, nothing is submitted. A missing or non-numeric comment id
        // gives a parent id of 0.
        val recipeId = recipeIdFlow.value.toIntOrNull() ?: return
        val parentId = commentIdFlow.value.toIntOrNull() ?: 0
        // The submit runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            submitCommentUseCase(text, recipeId, parentId)
        }
    }
}
