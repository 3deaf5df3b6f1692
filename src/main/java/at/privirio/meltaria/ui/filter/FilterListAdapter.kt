package at.privirio.meltaria.ui.filter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.annotation.LayoutRes
import at.privirio.meltaria.R
import at.privirio.meltaria.data.SearchParam

/**
 * One row per facet: its title and the values chosen for it so far. The items list is the same
 * instance ArrayAdapter holds, so clear() and addAll() change it in place.
 */
class FilterListAdapter(
    context: Context,
    @LayoutRes private val resourceId: Int,
    items: List<SearchParam>
) :
    ArrayAdapter<SearchParam>(context, resourceId, items) {

    private val inflater: LayoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun getView(position: Int, row: View?, parent: ViewGroup): View {
        val view = row ?: inflater.inflate(resourceId, parent, false)
        val item = getItem(position)

        view.findViewById<TextView>(R.id.title)!!.text = item?.sp?.facet_title ?: ""
        // Empty while nothing is chosen, e.g. "Pasta, Reis" once two values are set.
        view.findViewById<TextView>(R.id.value)!!.text = item?.getValueDisplay() ?: ""

        return view
    }
}
