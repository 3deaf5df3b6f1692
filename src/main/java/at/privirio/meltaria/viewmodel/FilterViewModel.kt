/*
 * Runs repository and DataHelper lookups in viewModelScope and reports their results through
 * callbacks instead of LiveData. searchRows reports the total row count for SearchParams.query.
 * autocomplete reports the matching terms for one search parameter.
 */
package at.privirio.meltaria.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import at.privirio.meltaria.data.DataHelper
import at.privirio.meltaria.data.SearchParam
import at.privirio.meltaria.data.SearchParams
import at.privirio.meltaria.ui.filter.Term
import de.meltaria.repository.MeltariaRepository
import javax.inject.Inject
import kotlinx.coroutines.launch

class FilterViewModel @Inject constructor(
    @JvmField var dataHelper: DataHelper,
    @JvmField var repo: MeltariaRepository
) : ViewModel() {
    fun searchRows(cb: (Int) -> Unit) {
        viewModelScope.launch {
            val queryAll = repo.recipes.query(SearchParams.query)
            // Only the total_rows count is passed on, and the rest of the query result is
            // discarded.
            cb(queryAll.total_rows)
        }
    }

    fun autocomplete(query: String, param: SearchParam, cb: (list: List<Term>) -> Unit) {
        viewModelScope.launch {
            cb(dataHelper.autocomplete(query, param))
        }
    }
}
