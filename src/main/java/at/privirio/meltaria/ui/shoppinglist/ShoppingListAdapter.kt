/*
 * RecyclerView adapter that shows shopping items as rows, each with a title and a delete icon. The
 * adapter never changes its own list when a row is deleted. It hands the item to onDelete, and the
 * owner must then push a new list through update.
 */
package at.privirio.meltaria.ui.shoppinglist

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import at.privirio.meltaria.R
import de.meltaria.model.ShoppingItemModel

class ShoppingListAdapter(context: Context, var items:List<ShoppingItemModel>, val onDelete:(ShoppingItemModel) -> Unit)
    : RecyclerView.Adapter<ShoppingListAdapter.ViewHolder>() {

    private val inflater:LayoutInflater
        = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The click listener is set again on every bind. A recycled row therefore deletes the item
        // it shows now, not the item it held before.
        items[position].also { item -> run {
                holder.title.text = item.readable
                holder.delete.setOnClickListener {
                    onDelete(item)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = inflater.inflate(R.layout.grocery_list_item, parent ,false)
        return ViewHolder(view)
    }


    fun update(newItems: List<ShoppingItemModel>) {
        // Only update sorts by termId, so the list passed to the constructor keeps its given
        // order. notifyDataSetChanged rebinds every row, however many items changed.
        this.items = newItems.sortedBy { it.termId }
        this.notifyDataSetChanged()
    }

    inner class ViewHolder(view: View): RecyclerView.ViewHolder(view){
        var title = view.findViewById<View>(R.id.name) as TextView
        var delete = view.findViewById<View>(R.id.delete) as ImageView
    }


}
