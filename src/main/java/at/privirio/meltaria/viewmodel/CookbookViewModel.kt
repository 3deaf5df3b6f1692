/*
 * Pages cookbook recipes from the repository while tracking the current query, sort and next page
 * number. Changing the query or sort resets paging to page zero and fetches again. fetchNextPage
 * asks the repository for the current page and then advances the counter. The recipes LiveData
 * reflects the repository's watched query, not the fetch return values. Add, remove and id lookups
 * run as coroutines in viewModelScope.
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
import kotlinx.coroutines.launch

class CookbookViewModel @Inject constructor(
    @JvmField var repo: MeltariaRepository
) : ViewModel() {
    private var nextPage: Int = 0

    private val _isLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = _isLoading.map { it }

    data class QueryArgs(val query: String = "", val sort: String = "")

    private var args = QueryArgs()
    val recipes: LiveData<List<RecipeModel>> =
        repo.recipes.watchCookbookQuery().asLiveData(viewModelScope.coroutineContext)

    fun setSort(sort: String) {
        setArgs(args.copy(sort = sort))
    }

    fun setQuery(query: String) {
        setArgs(args.copy(query = query))
    }

    private fun setArgs(query: QueryArgs) {
        args = query
        nextPage = 0
        fetchNextPage()
    }

    fun fetchNextPage() {
        viewModelScope.launch {
            _isLoading.value = true
            repo.recipes.fetchCookbook(
                args.query,
                nextPage++,
                args.sort
            )
            _isLoading.value = false
        }
    }

    fun cookbookRemove(nid: String) {
        viewModelScope.launch {
            repo.recipes.removeFromCookbook(nid)
        }
    }

    fun cookbookAdd(nid: String) {
        viewModelScope.launch {
            repo.recipes.addToCookbook(nid)
        }
    }

    fun getIds(cb: (list: List<String>) -> Unit) {
        viewModelScope.launch {
            val list = repo.recipes.getCookbookNodeIds()
            // The callback runs only after the repository lookup has completed.
            cb(list)
        }
    }

    fun refetch() {
        nextPage = 0
        fetchNextPage()
    }
}
