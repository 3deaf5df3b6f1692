/*
 * Binds RecipeModel items to recipe_list_row views, each showing labels, a star bar sized from the
 * rating, a calorie and time line, a Picasso teaser image and a cookbook toggle. Rows at six fixed
 * positions also get an inline advertisement injected into their ad frame. Taps go to the listener
 * from setInteractionListener. After setDeleteIcon, rows show the remove icon and slide out on a
 * cookbook tap.
 */
package at.privirio.meltaria.ui.recipelists

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import at.privirio.meltaria.R
import at.privirio.meltaria.ads.Advertisement
import at.privirio.meltaria.ads.AdvertisementConfig
import at.privirio.meltaria.di.AdapterEntryPoint
import at.privirio.meltaria.interfaces.AdvertisementManagerInterface
import at.privirio.meltaria.util.getTeaserImageSource
import com.squareup.picasso.Picasso
import dagger.hilt.android.EntryPointAccessors
import de.meltaria.model.RecipeModel
import de.meltaria.repository.MeltariaSettings

class RecipesRecyclerViewAdapter(
    private val context: Context,
    var data: List<RecipeModel> = listOf(),
) : RecyclerView.Adapter<RecipesRecyclerViewAdapter.ViewHolder>() {

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Set fresh on every bind: a new Advertisement on ad positions, null elsewhere.
         */
        var ad: AdvertisementManagerInterface? = null
        var content: View
        var ads: FrameLayout
        var title: TextView
        var exclusive: TextView
        var empty_rating: View
        var rating: View
        var infos: TextView
        var image_drawable: BitmapDrawable?
        var image: ImageView
        var cookbook: ImageView
        var adLabel: View

        init {
            content = view.findViewById(R.id.recipe_wrapper)
            ads = view.findViewById(R.id.is_ownad)
            title = view.findViewById(R.id.title)
            exclusive = view.findViewById(R.id.exclusive)
            empty_rating = view.findViewById(R.id.rating_empty)
            rating = view.findViewById(R.id.rating)
            infos = view.findViewById(R.id.infos)
            image = view.findViewById(R.id.image)
            cookbook = view.findViewById(R.id.add_to_cookbook)
            title = view.findViewById(R.id.title)
            adLabel = view.findViewById(R.id.is_ad)
            image_drawable = null
        }
    }

    private var interaction: RecipesRecyclerInteractionListener? = null
    /**
     * Maps a position to the view returned by the last inject there; rebinding that position
     * replaces the entry.
     */
    private val ads: HashMap<Int, View> = HashMap<Int, View>()
    private val images: HashMap<String, BitmapDrawable> = HashMap<String, BitmapDrawable>()
    private var deleteIcon = false

    var picasso: Picasso
    var settings: MeltariaSettings

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Replaces the whole list and redraws every row.
     */
    fun update(list: List<RecipeModel>) {
        data = list
        notifyDataSetChanged()
    }

    fun setInteractionListener(interaction: RecipesRecyclerInteractionListener) {
        this.interaction = interaction
    }

    interface RecipesRecyclerInteractionListener {
        fun onRecipeClick(recipe: RecipeModel)
        fun onCookbookClick(recipe: RecipeModel)
    }

    init {
        // The adapter is built with a plain constructor, so its dependencies are pulled from the
        // Hilt entry point on the application context.
        val entryPoint = EntryPointAccessors.fromApplication(
            context.applicationContext,
            AdapterEntryPoint::class.java,
        )
        picasso = entryPoint.picasso()
        settings = entryPoint.settings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.recipe_list_row, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A position past the end of data leaves the holder as it was.
        val recipe = data.getOrNull(position) ?: return
        holder.title.text = recipe.title

        // Ad positions are 4, 9, 14, 19, 24 and 29, one every five rows. The ad frame shares the
        // row with the recipe, which stays visible.
        if (position == AD_INLINE_1) {
            holder.ad = Advertisement(context, AdvertisementConfig.SearchInline1())
        } else if (position == AD_INLINE_2) {
            holder.ad = Advertisement(context, AdvertisementConfig.SearchInline2())
        } else if (position == AD_INLINE_3) {
            holder.ad = Advertisement(context, AdvertisementConfig.SearchInline3())
        } else if (position == AD_INLINE_4) {
            holder.ad = Advertisement(context, AdvertisementConfig.SearchInline4())
        } else if (position == AD_INLINE_5) {
            holder.ad = Advertisement(context, AdvertisementConfig.SearchInline5())
        } else if (position == AD_INLINE_6) {
            holder.ad = Advertisement(context, AdvertisementConfig.SearchInline6())
        } else {
            holder.ad = null
        }

        // Hiding the frame when ad is null keeps a recycled holder that showed the ad at position
        // 4 from showing it again at, say, position 5.
        if (holder.ad == null) {
            holder.ads.visibility = View.GONE
        } else {
            holder.ads.visibility = View.VISIBLE
            this.ads[position] = holder.ad!!.inject(holder.ads)
        }

        holder.content.visibility = View.VISIBLE
        holder.title.text = recipe.title
        holder.adLabel.visibility = if (recipe.isAdvertisement) View.VISIBLE else View.GONE
        if (!recipe.exclusive) {
            holder.exclusive.visibility = View.GONE
        } else {
            holder.exclusive.visibility = View.VISIBLE
        }

        // empty_rating for star_empty white
        // rating for star_filled
        // Max_width = white_star * 5
        // calculate img width ->
        val maxwidth = holder.empty_rating.layoutParams.width
        val layoutParams = holder.rating.layoutParams
        layoutParams.width = convertRatingToWidth(recipe.rating, maxwidth)
        holder.rating.layoutParams = layoutParams
        val rs = context.getResources()
        var inf = ""
        var cal = 0
        // A missing, non-numeric or zero calories value leaves cal at 0, and the row shows the
        // no-info text. For example, "250" gives "250 " plus the unit string.
        if (recipe.calories != null) {
            try {
                cal = Integer.parseInt(recipe.calories)
            } catch (e: Exception) {}
        }
        if (cal > 0) {
            inf = recipe.calories + " " + rs.getString(R.string.cal_unit)
        } else {
            inf = rs.getString(R.string.cal_no_info)
        }
        // Time is added through the cal_time_info format only when it parses as an integer, so the
        // parseInt below cannot fail.
        if (recipe.preparationTime != null &&
            recipe.preparationTime != "" &&
            recipe.preparationTime != "null" &&
            recipe.preparationTime?.toIntOrNull() != null
        ) {
            inf = String.format(
                rs.getString(R.string.cal_time_info),
                inf,
                Integer.parseInt(recipe.preparationTime),
            )
        }
        holder.infos.text = inf
        // load image
        val imgUri = recipe.getTeaserImageSource().getImageUri(context)
        // With no image URI, no load starts and the placeholder replaces a recycled row's image.
        if (imgUri != null) {
            picasso
                .load(imgUri)
                .placeholder(R.drawable.list_placeholder)
                .into(holder.image)
        } else {
            // Cancelling drops a load this ImageView may still have pending from an earlier
            // recipe, which would otherwise land over the placeholder.
            picasso.cancelRequest(holder.image)
            holder.image.setImageResource(R.drawable.list_placeholder)
        }

        // cookbook status | delete
        if (deleteIcon || recipe.inCookbook) {
            holder.cookbook.setImageResource(R.drawable.cookbook_remove)
        } else {
            holder.cookbook.setImageResource(R.drawable.cookbook_add)
        }

        // Listeners are replaced on each bind so they capture the recipe now at this position.
        holder.content.setOnClickListener {
            interaction?.onRecipeClick(recipe)
        }
        val content = holder.content
        holder.cookbook.setOnClickListener {
            interaction?.onCookbookClick(recipe)
            // Only the row content slides out. The adapter's data is untouched, so the row stays
            // in the list until update supplies a new one.
            if (deleteIcon) {
                content.startAnimation(
                    AnimationUtils.loadAnimation(
                        context,
                        android.R.anim.slide_out_right,
                    ),
                )
            }
        }
    }

    /**
     * The per-star width is maxwidth / MAX_RATING in integer division, and the rating is floored
     * and capped at five. With maxwidth 80, a rating of 3.7 gives 16 * 3 = 48, and 6.2 gives 16 *
     * 5 = 80.
     */
    private fun convertRatingToWidth(rating: Double, maxwidth: Int): Int {
        val onestar_width = maxwidth / MAX_RATING // white_star.width
        var flooredRating = Math.floor(rating)
        if (flooredRating > MAX_RATING) {
            flooredRating = MAX_RATING.toDouble()
        }
        // 80 / 5 = onestar_width / rating
        return (onestar_width * flooredRating).toInt()
    }

    /**
     * Never switched off here. It affects rows bound after the call; rows on screen keep their
     * icon until rebound.
     */
    fun setDeleteIcon() {
        deleteIcon = true
    }

    companion object {
        private const val TAG = "RecipesRecycler"
        private const val MAX_RATING = 5
        private const val AD_INLINE_1 = 4
        private const val AD_INLINE_2 = 9
        private const val AD_INLINE_3 = 14
        private const val AD_INLINE_4 = 19
        private const val AD_INLINE_5 = 24
        private const val AD_INLINE_6 = 29
    }
}
