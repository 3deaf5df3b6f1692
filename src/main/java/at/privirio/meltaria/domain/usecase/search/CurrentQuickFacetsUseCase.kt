/*
 * Reads and changes the quick-filter facet of the current search. Available filters and selected
 * values come from the shared facet and query flows, matched by one facet key. select reloads the
 * search with new values, while preload only warms results for one added filter.
 */
package at.privirio.meltaria.domain.usecase.search

import android.util.Log
import at.privirio.meltaria.domain.model.search.SearchFacet
import at.privirio.meltaria.domain.model.search.SearchQuery
import at.privirio.meltaria.domain.repository.SearchRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Singleton
class CurrentQuickFacetsUseCase @Inject constructor(
    currentSearchFacetsUseCase: CurrentSearchFacetsUseCase,
    private val currentSearchUseCase: CurrentSearchUseCase,
    private val searchRepository: SearchRepository
) {
    private val quickFilterFacetKey = "quick_filters"

    val filters: Flow<List<SearchFacet.Filter>> = currentSearchFacetsUseCase.flow.map { facets ->
        val facet = facets.firstOrNull { it.facet == quickFilterFacetKey }
        facet?.filters ?: emptyList()
    }

    val selectedValues: Flow<List<String>> = currentSearchUseCase.searchQuery.map { query ->
        query.facets.firstOrNull { it.facet == quickFilterFacetKey }?.values ?: emptyList()
    }

    suspend fun select(values: List<String>) {
        val query = currentSearchUseCase.searchQuery.value

        // Any existing quick-filter entry is dropped first, so the new query holds exactly one,
        // placed last.
        val facets = query.facets.filterNot { it.facet == quickFilterFacetKey }

        currentSearchUseCase.load(query.copy(facets = facets + listOf(SearchQuery.Parameter(quickFilterFacetKey, values))))
    }

    suspend fun preload(filter: SearchFacet.Filter) {
        val query = currentSearchUseCase.searchQuery.value
        // A filter with a tid uses that number as its value; otherwise its filter string is used.
        val target = filter.tid?.toString() ?: filter.filter

        Log.d("CurrentQuickFacetsUsCase", "Preload with $target")

        val current = query.facets.firstOrNull { it.facet == quickFilterFacetKey }
        val others = query.facets.filterNot { it.facet == quickFilterFacetKey }
        // distinct keeps the list unchanged when the target is already selected, e.g. [a, b] plus
        // a stays [a, b].
        val updated = ((current?.values ?: emptyList()) + listOf(target)).distinct()
        val newQuery =
            query.copy(facets = others + listOf(SearchQuery.Parameter(quickFilterFacetKey, updated)))

        // Equal queries mean nothing would change, e.g. the value is already selected and the
        // quick-filter entry is already last, so no preload runs.
        if (query != newQuery)
            searchRepository.preloadRecipes(newQuery)
    }
}
