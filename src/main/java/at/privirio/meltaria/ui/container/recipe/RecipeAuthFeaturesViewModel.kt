/*
 * Gates a recipe screen's signed-in actions (rating, saving to the cookbook, adding to the
 * shopping list, notes and reporting comments) behind sign-in. When a signed-out user triggers one
 * of them, the action is stored as a pending SignInDialogIntent in signInIntent, which drives the
 * sign-in dialog. When isSignedIn turns true, the first init collector replays that action and
 * clears it. Dialog visibility lives in Compose mutable state read through the isXVisible
 * functions, while rating, saved flag, notes and loading states are StateFlows built from the use
 * cases, keyed by the recipe id parsed to Int.
 */
package at.privirio.meltaria.ui.container.recipe

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import at.privirio.meltaria.domain.model.LoadingState
import at.privirio.meltaria.domain.model.recipe.Ingredient
import at.privirio.meltaria.domain.usecase.auth.IsSignedInUseCase
import at.privirio.meltaria.domain.usecase.cookbook.MyCookbookOverviewUseCase
import at.privirio.meltaria.domain.usecase.cookbook.MyCookbookUseCase
import at.privirio.meltaria.domain.usecase.recipe.GetRecipeNotesUseCase
import at.privirio.meltaria.domain.usecase.recipe.GetRecipeRatingUseCase
import at.privirio.meltaria.domain.usecase.recipe.ReportCommentUseCase
import at.privirio.meltaria.domain.usecase.recipe.SetRecipeNotesUseCase
import at.privirio.meltaria.domain.usecase.recipe.SubmitRecipeRatingUseCase
import at.privirio.meltaria.domain.usecase.shopping.AddToShoppingListUseCase
import at.privirio.meltaria.ui.utils.stateInDefault
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

/**
 * recipeIdFlow follows id changes and keys rating, isSaved and toggle, while recipeId is fixed at
 * construction and keys notes, submitRating and setNotes.
 */
class RecipeAuthFeaturesViewModel @Inject constructor(
    val recipeIdFlow: StateFlow<String>,

    val recipeId: String,

    /* Use Cases */
    private val myCookbookUseCase: MyCookbookUseCase,
    private val cookbookOverviewUseCase: MyCookbookOverviewUseCase,
    isSignedInUseCase: IsSignedInUseCase,
    getRecipeNotesUseCase: GetRecipeNotesUseCase,
    private val setRecipeNotesUseCase: SetRecipeNotesUseCase,
    internal val getRecipeRatingUseCase: GetRecipeRatingUseCase,
    private val submitRecipeRatingUseCase: SubmitRecipeRatingUseCase,
    private val reportCommentUseCase: ReportCommentUseCase,
    internal val addToShoppingListUseCase: AddToShoppingListUseCase,
) : ViewModel() {

    /**
     * A pending action recorded for a signed-out user, to be replayed after sign-in; the two
     * comment variants carry the comment id the action targets.
     */
    sealed class SignInDialogIntent {
        object Rating : SignInDialogIntent()
        object Cookbook : SignInDialogIntent()
        object ShoppingList : SignInDialogIntent()
        object Note : SignInDialogIntent()
        data class ReportComment(val commentId: Int) : SignInDialogIntent()
        data class Comment(val commentId: Int? = null) : SignInDialogIntent()
    }

    val signInIntent = MutableStateFlow<SignInDialogIntent?>(null)
    /**
     * The sign-in dialog is shown exactly while an intent is pending, so clearing signInIntent
     * hides it.
     */
    val isSignInDialogVisible = signInIntent.map { it != null }.stateInDefault(viewModelScope, false)

    val isSignedIn = isSignedInUseCase().stateInDefault(viewModelScope, false)

    init {
        viewModelScope.launch {
            // Each replayed show function checks isSignedIn again, which is now true, so it opens
            // its dialog instead of recording the intent again. A Comment intent returns early and
            // skips resetIntent, so it stays pending and the sign-in dialog stays visible until
            // dismissed.
            isSignedIn.collectLatest { isSignedInValue ->
                if (isSignedInValue && signInIntent.value != null) {
                    /* try to directly trigger action */
                    when (val intent = signInIntent.value) {
                        SignInDialogIntent.Rating -> showRatingDialog()
                        SignInDialogIntent.Cookbook -> toggle()
                        SignInDialogIntent.ShoppingList -> showShoppingListDialog()
                        SignInDialogIntent.Note -> showNotesDialog()
                        is SignInDialogIntent.ReportComment -> showReportCommentDialog(intent.commentId)
                        is SignInDialogIntent.Comment -> return@collectLatest
                        null -> Unit
                    }
                    // Clearing after replay keeps a later sign-in change from running the same
                    // action twice.
                    resetIntent()
                }
            }
        }
    }

    fun resetIntent() {
        signInIntent.value = null
    }

    fun dismissSignInDialog() {
        signInIntent.value = null
    }

    /* Total Cookbook Recipes Count for UI */
    val cookbookRecipesCount = cookbookOverviewUseCase.repo.overview().map { it.count }.stateInDefault(viewModelScope, 0)

    /* Rating State */
    private val isRatingDialogVisibleState = mutableStateOf(false)

    /**
     * transformLatest drops the previous recipe's rating flow when the id changes; a non-numeric
     * id queries id 0.
     */
    val rating: StateFlow<Int?> = recipeIdFlow.transformLatest {
        emitAll(getRecipeRatingUseCase.flow(it.toIntOrNull() ?: 0))
    }.stateInDefault(viewModelScope, 0)

    val ratingLoadingState = submitRecipeRatingUseCase.state

    /* Saved State */
    val isSaved: StateFlow<Boolean> = (myCookbookUseCase.ids.combine(recipeIdFlow) { ids, id ->
        ids.contains(id.toIntOrNull())
    }).stateInDefault(viewModelScope, false)

    /* Notes (and Shopping List) State */
    private val isShoppingListDialogVisibleState = mutableStateOf(false)
    private val isAddToShoppingListSuccessDialogVisibleState = mutableStateOf(false)
    private val isNotesDialogVisibleState = mutableStateOf(false)

    /**
     * Keyed by the fixed recipeId, so notes do not follow later values of recipeIdFlow.
     */
    val notes: StateFlow<String> = getRecipeNotesUseCase.flow(recipeId.toIntOrNull() ?: 0).stateInDefault(viewModelScope, "")

    /**
     * Because setNotes first adds an unsaved recipe to the cookbook, a cookbook add that is
     * Loading or already Success reports Loading until the note save succeeds. Example: add
     * Success and notes Idle gives Loading, then notes Success gives Success; with add Idle, the
     * notes state passes through unchanged.
     */
    val recipeNotesLoadingState = combine(myCookbookUseCase.state, setRecipeNotesUseCase.state) { addState, notesState ->
        when {
            notesState is LoadingState.Success -> LoadingState.Success
            addState is LoadingState.Loading || addState is LoadingState.Success -> LoadingState.Loading
            else -> notesState
        }
    }.stateInDefault(viewModelScope, LoadingState.Idle)

    /* Report Comment State */
    internal val _reportCommentIdContext = mutableStateOf<Int?>(null)
    /**
     * The report dialog is visible whenever a comment id is anchored, so setting or clearing
     * _reportCommentIdContext shows or hides it.
     */
    private val isReportCommentDialogVisibleState = derivedStateOf { _reportCommentIdContext.value != null }
    val reportCommentLoadingState = reportCommentUseCase.state

    init {
        /* once the report is no longer loading, reset dialog anchor */
        viewModelScope.launch {
            // Any state other than Loading, such as success or an error, clears the anchor and so
            // closes the report dialog after a report finishes.
            reportCommentLoadingState.collectLatest { state ->
                if (state !is LoadingState.Loading) {
                    this@RecipeAuthFeaturesViewModel._reportCommentIdContext.value = null
                }
            }
        }
    }

    /* Functions */

    fun isRatingDialogVisible() = isRatingDialogVisibleState.value

    private fun setRatingDialogVisible(visible: Boolean) {
        isRatingDialogVisibleState.value = visible
    }

    /**
     * The same pattern holds for every show function: signed out records the intent and returns,
     * signed in opens the dialog.
     */
    fun showRatingDialog() {
        if (!isSignedIn.value) {
            signInIntent.value = SignInDialogIntent.Rating
            return
        }
        setRatingDialogVisible(true)
    }

    fun hideRatingDialog() {
        setRatingDialogVisible(false)
    }

    fun submitRating(value: Int) {
        // Submits only while the rating flow holds null; any stored value returns early.
        if (this.rating.value != null) return
        // A non-numeric recipeId skips the submission entirely.
        recipeId.toIntOrNull()?.let {
            viewModelScope.launch {
                submitRecipeRatingUseCase(it, value)
                /* delay closing the rating dialog */
                delay(3000L)
                setRatingDialogVisible(false)
            }
        }
    }

    /**
     * Reads isSaved at call time to choose between removing and adding; a non-numeric id does
     * nothing.
     */
    fun toggle() {
        viewModelScope.launch {
            if (!isSignedIn.value) {
                signInIntent.value = SignInDialogIntent.Cookbook
                return@launch
            }
            recipeIdFlow.value.toIntOrNull()?.let { id ->
                if (this@RecipeAuthFeaturesViewModel.isSaved.value) {
                    myCookbookUseCase.remove(id)
                } else {
                    myCookbookUseCase.add(id)
                }
            }
        }
    }

    private fun setShoppingListDialogVisible(visible: Boolean) {
        isShoppingListDialogVisibleState.value = visible
    }

    fun isShoppingListDialogVisible() = isShoppingListDialogVisibleState.value

    fun showShoppingListDialog() {
        if (!isSignedIn.value) {
            signInIntent.value = SignInDialogIntent.ShoppingList
            return
        }
        setShoppingListDialogVisible(true)
    }

    fun hideShoppingListDialog() {
        setShoppingListDialogVisible(false)
    }

    internal fun setAddToShoppingListSuccessDialogVisible(visible: Boolean) {
        isAddToShoppingListSuccessDialogVisibleState.value = visible
    }

    fun isAddToShoppingListSuccessDialogVisible() = isAddToShoppingListSuccessDialogVisibleState.value

    /**
     * Closes the picker first, then adds each ingredient one after another, using 1.0 when an
     * ingredient has no amount. The success dialog then shows for 3000 ms, even for an empty list.
     */
    fun addIngredientsToShoppingList(ingredients: List<Ingredient>) {
        setShoppingListDialogVisible(false)
        viewModelScope.launch {
            ingredients.forEach {
                addToShoppingListUseCase(
                    amount = it.amount ?: 1.0,
                    item = it
                )
            }
            setAddToShoppingListSuccessDialogVisible(true)
            delay(3000L)
            setAddToShoppingListSuccessDialogVisible(false)
        }
    }

    fun hideAddToShoppingListSuccessDialog() {
        setAddToShoppingListSuccessDialogVisible(false)
    }

    fun isNotesDialogVisible() = isNotesDialogVisibleState.value
    fun setNotesDialogVisible(visible: Boolean) {
        isNotesDialogVisibleState.value = visible
    }

    fun showNotesDialog() {
        if (!isSignedIn.value) {
            signInIntent.value = SignInDialogIntent.Note
            return
        }
        setNotesDialogVisible(true)
    }
    fun hideNotesDialog() = setNotesDialogVisible(false)

    /**
     * Ids below 1, including non-numeric ids mapped to 0, are ignored.
     */
    fun setNotes(text: String) {
        viewModelScope.launch {
            val id = recipeId.toIntOrNull() ?: 0
            if (id < 1) {
                return@launch
            }

            // A recipe not yet saved is added to the cookbook before its note is stored;
            // recipeNotesLoadingState reports this step as Loading.
            if (!isSaved.value) {
                myCookbookUseCase.add(id)
            }

            setRecipeNotesUseCase.invoke(id, text)
            // Closes the dialog only after the note save call returns.
            setNotesDialogVisible(false)
        }
    }

    /**
     * Returns true when signed in so the caller may proceed. Otherwise it records a Comment
     * intent, which opens the sign-in dialog, and returns false; that intent is not replayed after
     * sign-in.
     */
    fun canCommentOrStartIntent(commentId: Int? = null): Boolean {
        if (isSignedIn.value) return true

        signInIntent.value = SignInDialogIntent.Comment(commentId)
        return false
    }

    fun isReportCommentDialogVisible() = isReportCommentDialogVisibleState.value

    /**
     * Anchoring the comment id is what opens the report dialog.
     */
    fun showReportCommentDialog(commentId: Int) {
        if (!isSignedIn.value) {
            signInIntent.value = SignInDialogIntent.ReportComment(commentId)
            return
        }
        _reportCommentIdContext.value = commentId
    }

    fun hideReportCommentDialog() {
        _reportCommentIdContext.value = null
    }

    /**
     * Does nothing when no comment is anchored; the anchor is cleared by the second init collector
     * once the report state leaves Loading.
     */
    fun reportComment() {
        _reportCommentIdContext.value?.let {
            viewModelScope.launch {
                reportCommentUseCase(it)
            }
        }
    }

}
