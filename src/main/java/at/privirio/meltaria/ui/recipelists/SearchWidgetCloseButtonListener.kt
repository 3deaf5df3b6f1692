package at.privirio.meltaria.ui.recipelists

import android.view.View
import android.widget.SearchView

/**
 * Click listener for the search widget's close button: empties the query. The widget's
 * OnQueryTextListener then sees the empty text and resets the fulltext search.
 */
class SearchWidgetCloseButtonListener(private val searchView: SearchView?) : View.OnClickListener {

    override fun onClick(v: View) {
        searchView?.setQuery("", true)
    }
}
