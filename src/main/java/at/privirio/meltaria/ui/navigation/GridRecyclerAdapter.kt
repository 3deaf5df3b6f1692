/*
 * Binds a list of NavigationEntry values to tiles in a RecyclerView. Each tile shows the entry's
 * title on a colour picked by its position and loads its image through the Picasso instance from
 * the Hilt entry point. Tapping a tile opens the entry's recipe list.
 */
package at.privirio.meltaria.ui.navigation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import at.privirio.meltaria.R
import at.privirio.meltaria.di.AdapterEntryPoint
import at.privirio.meltaria.ui.view.ViewHelper
import at.privirio.meltaria.util.getImageSource
import com.squareup.picasso.Picasso
import dagger.hilt.android.EntryPointAccessors
import de.meltaria.model.NavigationPageModel.NavigationEntry

class GridRecyclerAdapter(private val context: Context, private val data: List<NavigationEntry>) :
    RecyclerView.Adapter<GridRecyclerAdapter.ViewHolder>() {

    /**
     * Resolved once per adapter from the application-level Hilt entry point.
     */
    var picasso: Picasso = EntryPointAccessors.fromApplication(
        context.applicationContext,
        AdapterEntryPoint::class.java
    ).picasso()

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(context).inflate(R.layout.recipe_tile_item, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getOrNull leaves the holder untouched for a position outside data instead of throwing.
        val navEntry = data.getOrNull(position)
        if (navEntry != null) {
            holder.title.text = navEntry.title
            // When no URI resolves, the placeholder replaces whatever image the recycled tile last
            // showed.
            navEntry.getImageSource().getImageUri(context)?.let {
                picasso.load(it)
                    .placeholder(R.drawable.tile_placeholder)
                    .into(holder.image)
            } ?: run {
                // Cancelling first stops an earlier load for this recycled view, if still running,
                // from later overwriting the placeholder.
                picasso.cancelRequest(holder.image)
                holder.image.setImageResource(R.drawable.tile_placeholder)
            }

            // The colour follows the adapter position, not the entry, so the same entry can get a
            // different colour if the list order changes.
            holder.title.setBackgroundResource(
                ViewHelper.instance().getTileColorResourceByIndex(position)
            )

            // A new listener is set on every bind, so a recycled tile never opens the entry it
            // showed before.
            holder.itemView.setOnClickListener(NavigationItemClickListener(context, navEntry))
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.image)
        val title: TextView = view.findViewById(R.id.title)
    }
}
