/*
 * Builds drawer rows and picks the layout by item kind. A static item with a non-negative image
 * uses the primary layout, a static item with a negative image the secondary layout, and anything
 * else the extern layout. Static rows get their title and, when an image is set, that drawable at
 * the start; dynamic rows get only their title.
 */
package at.privirio.meltaria.ui.hamburger

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import at.privirio.meltaria.R
import de.meltaria.model.HamburgerItemModel

class HamburgerAdapter(private val c: Context, list: List<HamburgerItemModel>) :
    ArrayAdapter<HamburgerItemModel>(c, R.layout.hamburger_list_item_primary, list) {

    override fun getView(position: Int, row: View?, parent: ViewGroup): View {
        val inflater =
            c.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val item = getItem(position)
        val isStatic = item is HamburgerItemModel.Static

        // Any item that is neither static nor dynamic, including a null from getItem, gets the
        // extern layout and no text.
        val view: View = when {
            isStatic && (item as HamburgerItemModel.Static).image >= 0 -> {
                inflater.inflate(R.layout.hamburger_list_item_primary, parent, false)
            }
            isStatic -> {
                inflater.inflate(R.layout.hamburger_list_item_secondary, parent, false)
            }
            else -> {
                inflater.inflate(R.layout.hamburger_list_item_extern, parent, false)
            }
        }

        if (isStatic) {
            buildStaticRow(view, item as HamburgerItemModel.Static)
        } else if (item is HamburgerItemModel.Dynamic) {
            buildDynamicRow(view, item)
        }

        return view
    }

    private fun buildStaticRow(root: View, item: HamburgerItemModel.Static) {
        val d = root.findViewById<View>(R.id.text) as TextView
        d.setText(item.title)

        // This is the same test as the layout choice, so only primary-layout rows get the leading
        // drawable.
        if (item.image > -1) {
            d.setCompoundDrawablesWithIntrinsicBounds(item.image, 0, 0, 0)
        }
    }

    private fun buildDynamicRow(root: View, item: HamburgerItemModel.Dynamic) {
        val d = root.findViewById<View>(R.id.text) as TextView

        d.text = item.title
    }
}
