/*
 * Shows each active search parameter value as a removable button in a LinearLayout. rebuild()
 * clears the layout and recreates the buttons from SearchParams.getArrayList(true). Clicking a
 * button removes its value from SearchParams and removes the button. It then calls onChange with
 * the value and key. The layout's parent and the optional delete button are shown only while
 * buttons exist.
 */
package at.privirio.meltaria.ui.filter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import at.privirio.meltaria.R
import at.privirio.meltaria.data.SearchParams

class FilterQuickListWidget {
    private val parentLayout: LinearLayout
    private val onChange: (value: String, key: String) -> Unit
    private val inflater: LayoutInflater
    private var deleteFiltersButton: ImageButton? = null

    /**
     * Delegates to the other constructor, then keeps the delete button. Without it, the visibility
     * changes on that button are skipped by the safe calls.
     */
    constructor(parent: LinearLayout, inflator: LayoutInflater, delete_filters: ImageButton, cb: (value: String, key: String) -> Unit) : this(parent, inflator, cb) {
        this.deleteFiltersButton = delete_filters
    }

    constructor(parent: LinearLayout, inflator: LayoutInflater, cb: (value: String, key: String) -> Unit) {
        parentLayout = parent
        this.inflater = inflator
        this.onChange = cb
    }

    public fun rebuild() {
        parentLayout!!.removeAllViews()
        val sp_arr = SearchParams.getArrayList(true)
        var has_items = false;
        for (v in sp_arr) {
            // Each entry gives one button per display value, so an entry with two values yields
            // two buttons.
            for (item in v!!.getValueDisplayArrayWithUnits()) {
                has_items = true;
                // Inflated without a parent, so layout params are set explicitly. The layout's
                // root must be a Button.
                val btn = inflater!!.inflate(R.layout.filter_list_item, null) as Button
                btn.text = item
                btn.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                parentLayout!!.addView(btn)
                btn.setOnClickListener{
                    // A null item is passed on as "", both here and to onChange.
                    SearchParams.get(v.sp?.key)?.removeValue(item ?: "")
                    parentLayout.removeView(btn)
                    onChange.invoke(item ?: "", v.sp?.key ?: "")
                    // Removing the last button hides the parent and the delete button right away,
                    // without a rebuild.
                    if(isEmpty()){
                       (parentLayout.parent as View).visibility = View.GONE
                        deleteFiltersButton?.visibility = View.GONE
                    }
                }
            }
        }
        // Visibility depends on whether any value produced a button, not on how many entries
        // SearchParams returned.
        if(has_items){
            (parentLayout.parent as View).visibility = View.VISIBLE
            deleteFiltersButton?.visibility = View.VISIBLE
        }else{
            (parentLayout.parent as View).visibility = View.GONE
            deleteFiltersButton?.visibility = View.GONE
        }
    }

    fun isEmpty(): Boolean {
        // Counts child views of the layout, so this stays correct only while the buttons are its
        // only children.
        return parentLayout!!.childCount == 0
    }
}
