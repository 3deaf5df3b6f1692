/*
 * Drives a paged recipe search: query() stores the search text and sort order, clears earlier
 * results and loads page zero, and queryNextPage() loads each following page. Recipes shown to
 * observers come from the repository's queryResults flow, combined with the cookbook ids, not from
 * the fetch's return value.
 */
package at.privirio.meltaria.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import de.meltaria.model.RecipeModel
import de.meltaria.repository.MeltariaRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class RecipesQueryViewModel @Inject constructor(@JvmField var repo: MeltariaRepository) : ViewModel() {

    private val _isLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = _isLoading.map { it }

    private var _noMoreResults = MutableLiveData(false)
    val noMoreResults: LiveData<Boolean> = _noMoreResults.map { it }

    private var query = ""
    private var nextPage = 0
    private var sortBy = ""

    // Marks each query result that is also present in the cookbook
    val recipes: LiveData<List<RecipeModel>> =
        repo.recipes.queryResults.combine(repo.recipes.watchCookbookNodeIds(), { results, cookbookIds ->
            for (e in results) {
                // Each result is changed in place, and this runs again whenever either flow emits,
                // so the flags follow cookbook changes.
                e.inCookbook = cookbookIds.contains(e.id)
            }
            results
        }).asLiveData(viewModelScope.coroutineContext)

    fun resetResults() {
        viewModelScope.launch {
            repo.recipes.resetQueryResults()
        }
    }

    /**
     * A null argument keeps the earlier value, so query(sortBy = "x") reruns the same text with a
     * new order.
     */
    fun query(query: String?=null, sortBy: String?=null) {
        if(sortBy!=null)
            this.sortBy = sortBy
        if(query!=null)
            this.query = query

        resetResults()
        this.nextPage = 0

        queryNextPage()
    }

    fun queryNextPage() {
        viewModelScope.launch {
            _isLoading.value = true
            // Post-increment passes the current page and then advances, so successive calls
            // request pages 0, 1, 2.
            val res = repo.recipes.query(query, sortBy, nextPage++)
            // An empty page means there are no further results.
            _noMoreResults.value = res.items.isEmpty()
            _isLoading.value = false
        }
    }
}
