/*
 * Clears all search parameters, then rebuilds the quick filter widget and reloads the activity's
 * list, so both see the cleared values.
 */
package at.privirio.meltaria.ui.recipelists

import android.view.View
import at.privirio.meltaria.data.SearchParams
import at.privirio.meltaria.ui.RecipeListActivity
import at.privirio.meltaria.ui.filter.FilterQuickListWidget

class ResetFiltersClickListener(
    private val ad: RecipeListActivity,
    private val f: FilterQuickListWidget,
) : View.OnClickListener {

    override fun onClick(v: View) {
        SearchParams.reset()
        f.rebuild()
        ad.reloadList()
    }
}
