/*
 * Turns a submitted search-view query into a full-text search. It resets the shared SearchParams,
 * stores the query in the fulltext parameter and opens RecipeListActivity with the query as its
 * action bar title.
 */
package at.privirio.meltaria.ui.navigation

import android.content.Context
import android.content.Intent
import android.widget.SearchView
import at.privirio.meltaria.data.SearchParams
import at.privirio.meltaria.ui.RecipeListActivity

class HomeSearchQueryListener(private val c: Context) : SearchView.OnQueryTextListener {

    override fun onQueryTextSubmit(query: String): Boolean {
        SearchParams.reset(true)
        // Without a fulltext parameter, the query is dropped and no activity starts.
        val fulltextParam = SearchParams["fulltext"] ?: return false
        fulltextParam.setValue(query)
        fulltextParam.navigation_value = true

        // start the List Activity
        val intent = Intent(c, RecipeListActivity::class.java)
        intent.putExtra(RecipeListActivity.ACTIONBAR_TITLE, query)
        c.startActivity(intent)

        return false
    }

    override fun onQueryTextChange(newText: String): Boolean {
        return false
    }
}
