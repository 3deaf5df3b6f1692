/*
 * Exposes the state of a recipe list screen that shows either all of the user's cookbook recipes
 * or a single category, chosen from an incoming category id. The id is normalised to a blank value
 * for all recipes. On every id change, init asks the matching use case to refresh, while
 * loadingState and items switch to that use case's flows. Items also set a shared title, and state
 * combines items, title and loading state into one UI state.
 */
package at.privirio.meltaria.ui.screens.my.cookbook

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import at.privirio.meltaria.R
import at.privirio.meltaria.domain.model.LoadingState
import at.privirio.meltaria.domain.usecase.cookbook.MyCookbookByCategoryUseCase
import at.privirio.meltaria.domain.usecase.cookbook.MyCookbookSearchUseCase
import at.privirio.meltaria.mapping.toRecipeListItemUiState
import at.privirio.meltaria.ui.components.RecipeListItemUiState
import at.privirio.meltaria.ui.utils.StringResource
import at.privirio.meltaria.ui.utils.stateInDefault
import at.privirio.meltaria.ui.utils.toStringResource
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

class MyRecipesViewModel @Inject constructor(
    val categoryId: String,

    private val categoryIdFlow: StateFlow<String>,

    private val myCookbookSearchUseCase: MyCookbookSearchUseCase,
    private val myCookbookByCategoryUseCase: MyCookbookByCategoryUseCase
) : ViewModel() {

    // A missing or non-positive category id stands for all recipes (blank id)
    val id: Flow<String> = categoryIdFlow
        .map {
            // For example "abc", "0" and "-3" all become "", while "12" passes through unchanged.
            if (it.toIntOrNull() == null || it.toInt() < 1) "" else it
        }

    val loadingState: StateFlow<LoadingState> =
        id.flatMapLatest {
            if (it.isBlank()) {
                myCookbookSearchUseCase.loadingState
            } else {
                myCookbookByCategoryUseCase.state
            }
        }.stateInDefault(
            scope = viewModelScope,
            initialValue = LoadingState.Idle
        )

    init {
        viewModelScope.launch {
            id.collectLatest {
                // Launched in viewModelScope rather than in the collector's scope, so a new id
                // does not cancel an update that has already started.
                viewModelScope.launch {
                    if (it.isBlank()){
                        myCookbookSearchUseCase.update()
                    } else {
                        myCookbookByCategoryUseCase.update(it)
                    }
                }
            }
        }
    }

    private val screenTitle = MutableStateFlow("")

    val items: StateFlow<List<RecipeListItemUiState>> = id.flatMapLatest {
        if (it.isBlank()) {
            myCookbookSearchUseCase.flow().map {
                // The title is written here as a side effect of mapping items, so it follows
                // whichever source is currently emitting.
                screenTitle.value = ""
                it.items
            }
        } else {
            myCookbookByCategoryUseCase.flow(it).map {
                screenTitle.value = it.title
                it.items
            }
        }.map { it.map { item -> item.toRecipeListItemUiState() } }
    }.stateInDefault(
        scope = viewModelScope,
        initialValue = emptyList()
    )

    val state: StateFlow<MyRecipesUiState> = combine(
        items,
        screenTitle,
        loadingState,
    ) { items, title, loadingState ->
        val titleStringRes: StringResource =
            if (title.isBlank()) StringResource.Id(R.string.my_cookbook_title_all) else title.toStringResource()

        MyRecipesUiState(
            title = titleStringRes,
            items = items,
            loadingState = loadingState
        )
    }.stateInDefault(
        scope = viewModelScope,
        initialValue = MyRecipesUiState()
    )

}
