/*
 * Runs recipe searches through SearchRepository and exposes their state as flows. load stores a
 * new query and restarts at page 0, while loadMore asks for the next page of the stored query.
 * Both go through execute. On success, execute passes the returned facets to
 * CurrentSearchFacetsUseCase, writes the returned sort into the stored query and records the total
 * result count. The recipe list itself comes from the repository's recipes flow.
 */
package at.privirio.meltaria.domain.usecase.search

import at.privirio.meltaria.domain.model.LoadingState
import at.privirio.meltaria.domain.model.Request
import at.privirio.meltaria.domain.model.recipe.RecipeTeaser
import at.privirio.meltaria.domain.model.search.SearchQuery
import at.privirio.meltaria.domain.repository.SearchRepository
import at.privirio.meltaria.ui.utils.toStringResource
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

@Singleton
class CurrentSearchUseCase
@Inject
constructor(
        private val repo: SearchRepository,
        private val currentSearchFacetsUseCase: CurrentSearchFacetsUseCase
) {

    // Page of the latest request, where 0 is the first page. load resets it and loadMore advances
    // it.
    private var currentPage: Int = 0

    private val _loadingState = MutableStateFlow<LoadingState>(LoadingState.Idle)
    val loadingState: StateFlow<LoadingState> = _loadingState.asStateFlow()

    private val _loadMoreState = MutableStateFlow<LoadingState>((LoadingState.Idle))
    val loadMoreState: StateFlow<LoadingState> = _loadMoreState.asStateFlow()

    private val _searchQuery = MutableStateFlow(SearchQuery())
    val searchQuery: StateFlow<SearchQuery> = _searchQuery.asStateFlow()

    val selectedFilters: Flow<List<SearchQuery.Parameter>> =
            _searchQuery.map { it.facets }

    private val _searchResultsCount = MutableStateFlow(0)
    val searchResultsCount: StateFlow<Int> = _searchResultsCount.asStateFlow()

    val recipes: Flow<List<RecipeTeaser>> = repo.recipes()

    // True while the total count exceeds the recipes held. For example, a count of 45 with 20
    // recipes gives true, and the value turns false once 45 are present.
    val canLoadMore: Flow<Boolean> = combine(searchResultsCount, recipes) { c, r -> c > r.size }

    suspend fun load(searchQuery: SearchQuery) {
        currentPage = 0
        _searchQuery.value = searchQuery
        execute(searchQuery, currentPage)
    }

    suspend fun loadMore() {
        // Advances the page before the request and steps back if it fails, unless a load has
        // reset the paging meanwhile. Only load resets it.
        val page = ++currentPage
        execute(searchQuery.value, page)
        if (_loadMoreState.value is LoadingState.Error && currentPage == page) currentPage--
    }

    private suspend fun execute(query: SearchQuery, page: Int) {
        // Page 0 reports on loadingState and later pages on loadMoreState, so a failing next page
        // leaves loadingState as it was.
        val flow = if (page > 0) _loadMoreState else _loadingState
        flow.value = LoadingState.Loading

        when (val request = repo.loadRecipes(query, page)) {
            is Request.Success -> {
                currentSearchFacetsUseCase.update(request.data.facets)
                // Only sortBy is taken from the response and the other query fields are kept.
                // Flows mapped from searchQuery, such as the sort selection, see the change.
                _searchQuery.value = _searchQuery.value.copy(sortBy = request.data.sort)
                _searchResultsCount.value = request.data.count
                flow.value = LoadingState.Idle
            }
            is Request.Error -> {
                flow.value = LoadingState.Error((request.exception.message ?: "").toStringResource())
            }
            is Request.Loading -> {}
        }
    }
}
