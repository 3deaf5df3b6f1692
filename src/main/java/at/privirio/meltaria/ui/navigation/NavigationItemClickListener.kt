/*
 * Opens RecipeListActivity for a NavigationEntry. The entry is either fixed at construction, for a
 * single view's click, or taken from the clicked position of an AdapterView.
 */
package at.privirio.meltaria.ui.navigation

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.AdapterView
import at.privirio.meltaria.ui.RecipeListActivity
import at.privirio.meltaria.util.setSearchParams
import de.meltaria.model.NavigationPageModel.NavigationEntry

class NavigationItemClickListener(
    val context: Context,
    var item: NavigationEntry? = null
) : AdapterView.OnItemClickListener, View.OnClickListener {

    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        // The adapter behind the list must hold NavigationEntry items, otherwise this cast throws.
        item = parent.getItemAtPosition(position) as NavigationEntry
        doClick()
    }

    override fun onClick(v: View) {
        doClick()
    }

    private fun doClick() {
        // setSearchParams must return true for the list to open. A null item or a false result
        // only logs an error.
        if (item != null && item!!.setSearchParams()) {
            // start the List Activity
            val intent = Intent(context, RecipeListActivity::class.java)
            intent.putExtra(RecipeListActivity.ACTIONBAR_TITLE, item?.title ?: "")

            context.startActivity(intent)
        } else {
            Log.e("NavigationItemClickList", "something went wrong")
        }
    }
}
