/*
 * Holds the recipe category sections delivered by the use case and maps them into UI state for the
 * categories page. It also turns a chosen entry into a search query. The init collector writes
 * categories, and state is derived from it through Compose snapshot state. onSelectEntry reads the
 * same categories by position, so the indexes the page reports must match the current sections
 * list.
 */
package at.privirio.meltaria.ui.container.search.categories

import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import at.privirio.meltaria.domain.model.search.RecipeCategoriesSections
import at.privirio.meltaria.domain.model.search.SearchQuery
import at.privirio.meltaria.domain.usecase.search.AllCategoriesUseCase
import at.privirio.meltaria.domain.usecase.search.CurrentSearchUseCase
import at.privirio.meltaria.ui.screens.search.components.CategoriesPageUiState
import at.privirio.meltaria.ui.screens.search.components.CategorySectionUiState
import at.privirio.meltaria.ui.utils.toSearchFacets

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@HiltViewModel
class CategoriesPageViewModel @Inject constructor(
    allCategoriesUseCase: AllCategoriesUseCase,
    private val currentSearchUseCase: CurrentSearchUseCase
) : ViewModel() {
    /**
     * Starts empty, so state has no sections until the first emission. Because it is snapshot
     * state, every assignment invalidates the derived state below.
     */
    private var categories by mutableStateOf(RecipeCategoriesSections())

    val state: State<CategoriesPageUiState> = derivedStateOf {
        CategoriesPageUiState(
            sections = categories.sections.map { section ->
                CategorySectionUiState(
                    headline = section.title,
                    entries = section.entries.map { entry ->
                        CategorySectionUiState.Entry(
                            title = entry.title,
                            image = entry.image,
                            count = entry.count
                        )
                    }
                )
            }
        )
    }

    init {
        viewModelScope.launch {
            allCategoriesUseCase.flow().collectLatest {
                categories = it
            }
        }
    }

    /**
     * Returns false without searching when either index is out of range, such as section 3 when
     * only two sections exist. True only means the load was launched, not that it finished.
     */
    fun onSelectEntry(section: Int, entry: Int): Boolean {
        return categories.sections.getOrNull(section)?.entries?.getOrNull(entry)?.let {
            viewModelScope.launch {
                currentSearchUseCase.load(
                    SearchQuery(
                        facets = it.searchParams.toSearchFacets()
                    )
                )
            }
            true
        } ?: false
    }
}
