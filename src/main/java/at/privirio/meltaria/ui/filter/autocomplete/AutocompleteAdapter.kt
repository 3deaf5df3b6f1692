/*
 * Shows autocomplete suggestions as rows. A row's text turns orange when its term's tid is already
 * among the search parameter's terms, and black otherwise. The adapter reads from its own
 * replaceable items list rather than the base adapter's list. uncheckTerm removes a term from the
 * parameter and redraws, so the highlight follows.
 */
package at.privirio.meltaria.ui.filter.autocomplete

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.annotation.LayoutRes
import at.privirio.meltaria.R
import at.privirio.meltaria.data.SearchParam
import at.privirio.meltaria.ui.filter.Term

class AutocompleteAdapter(
    context: Context,
    @LayoutRes resourceId: Int,
    items: List<Term>,
    val param: SearchParam
) :
    ArrayAdapter<Term>(context, resourceId, items) {

    private val inflater: LayoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    /**
     * getItem and getCount read this property, so assigning a new list changes which rows are
     * shown once the adapter is notified of the change.
     */
    var items: List<Term> = items

    override fun getItem(position: Int): Term? {
        return items[position]
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getView(position: Int, row: View?, parent: ViewGroup): View {
        val item = getItem(position)

        if (row == null) {
            val inflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            inflater.inflate(R.layout.filter_autocomplete_list_row, parent, false)
        }
        val view: View = inflater.inflate(R.layout.filter_autocomplete_list_row, parent, false)
        if (item == null) {
            return view
        }

        val d = view.findViewById<TextView>(R.id.term_name)
        d.text = item.filter

        // Highlight terms that are already part of the search parameter
        var selected = false
        // Matching is by tid, not by text, so two suggestions with equal text but different tids
        // are highlighted independently.
        for (term in param.terms) {
            if (term.tid == item.tid) {
                selected = true
                break
            }
        }

        if (selected) {
            d.setTextColor(context.resources.getColor(R.color.orange))
        } else {
            d.setTextColor(context.resources.getColor(R.color.black))
        }
        return view
    }

    fun uncheckTerm(term: String) {
        param.removeValue(term)

        // Only the first item whose filter equals the text is removed from the parameter and
        // unchecked; the break skips any later duplicates.
        for (t in this.items) {
            if (t.filter == term) {
                param.removeTerm(t)

                t.checked = false
                break
            }
        }

        notifyDataSetChanged()
    }
}
