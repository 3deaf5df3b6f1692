/*
 * Lists terms as checkboxes and keeps each term's checked flag and its facet's search parameter in
 * step with the boxes. A tick updates the term, pushes the whole list to the parameter looked up
 * by the term's facet, then calls the callback.
 */
package at.privirio.meltaria.ui.filter.checkbox

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckBox
import androidx.annotation.LayoutRes
import at.privirio.meltaria.R
import at.privirio.meltaria.data.SearchParam
import at.privirio.meltaria.data.SearchParams
import at.privirio.meltaria.ui.filter.Term

class CheckboxListAdapter(
    context: Context,
    @LayoutRes resourceId: Int,
    private val items: ArrayList<Term>,
    private val cb: (term: Term) -> Unit
) :
    ArrayAdapter<Term>(context, resourceId, items) {

    private val inflater: LayoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    /**
     * Clears and refills the same list the base adapter holds, so the base adapter sees the new
     * terms without a new instance.
     */
    fun setItems(terms: ArrayList<Term>) {
        items.clear()
        items.addAll(terms)
        notifyDataSetChanged()
    }

    override fun getView(position: Int, row: View?, parent: ViewGroup): View {
        val item: Term = items[position]

        val view = inflater.inflate(R.layout.checkbox_list_row, parent, false)!!

        val checkbox = view.findViewById<View>(R.id.checkbox) as CheckBox
        checkbox.text = item.filter
        checkbox.isChecked = item.checked

        // The listener is attached after isChecked is set, so setting the initial state on this
        // fresh view does not fire it.
        checkbox.setOnCheckedChangeListener { _, isChecked ->
            val term: Term = items[position]
            term.checked = isChecked

            val param = SearchParams.get(term.facet) as SearchParam?
            param?.setValue(items, term.has_tid)

            cb(term)
        }

        return view
    }

    fun uncheckTerm(term: String) {
        // There is no break here, so every term with matching text is unchecked and its parameter
        // refreshed.
        for (t in this.items) {
            if (term == t.filter) {
                t.checked = false

                val param = SearchParams.get(t.facet) as SearchParam?
                param?.setValue(items, t.has_tid)
            }
        }

        notifyDataSetChanged()
    }
}
