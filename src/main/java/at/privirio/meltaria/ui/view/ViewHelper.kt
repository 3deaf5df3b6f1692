/*
 * Provides UI helpers through one lazily created instance: it picks one of six tile colors by cell
 * index, converts dp to pixels, and restyles the menu's search action view. The restyling looks up
 * the platform SearchView's child views by their android:id names and changes icons, iconified
 * state, hint and text. Any child that cannot be found is skipped.
 */
package at.privirio.meltaria.ui.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.util.TypedValue
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SearchView
import android.widget.TextView

import androidx.core.content.ContextCompat

import at.privirio.meltaria.R

class ViewHelper
private constructor() {

    fun getTileColorResourceByIndex(index : Int) : Int { // Returns a tile-color resource by the cell-indices of the tile-view
        // Colors repeat every six indices. For example, index 7 gives 7 % 6 = 1, so tile2. A
        // negative index gives a negative remainder and falls through to tile6.
        return when (index % 6) {
        0 -> R.color.tile1
        1-> R.color.tile2
        2-> R.color.tile3
        3-> R.color.tile4
        4-> R.color.tile5
        else -> R.color.tile6
        }
    }

    fun getdpPixelsHeight(context:Context, value : Int) : Int { // Converts a dp value to pixels
        // The result is truncated toward zero. For example, 3 dp at density 2.75 gives 8.25, which
        // is returned as 8.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(),
                context.resources.displayMetrics).toInt()
    }

    fun customizeSearchWidget(title:String?, hintText : String?, iconifiedByDefault: Boolean, menu : Menu, context : Context) {
        val item = menu.findItem(R.id.action_search)
        // If the action view is null, searchView is null and every later step that goes through it
        // does nothing.
        val searchView = item.actionView as SearchView?
        // Get the search button image view and hide it
        val closeButtonId = context.resources.getIdentifier("android:id/search_button", null, null)
        val closeButtonImage = searchView?.findViewById<ImageView>(closeButtonId)
        closeButtonImage?.setImageResource(R.drawable.ic_action_search)
        // INVISIBLE rather than GONE, so the button still takes up its space in the layout.
        closeButtonImage?.setVisibility(View.INVISIBLE)

        val appIconId = context.resources.getIdentifier("android:id/search_mag_icon", null, null)
        val magImage = searchView?.findViewById<ImageView>(appIconId)
        if (magImage != null) {
            // Removing the magnifier icon from its parent takes it out of the layout entirely.
            val parent = magImage.getParent()
            (parent as ViewGroup).removeView(magImage)
        }
        val closeButtonCrossId = context.resources.getIdentifier("android:id/search_close_btn", null, null)
        val closeButtonCross = searchView?.findViewById<ImageView>(closeButtonCrossId)
        closeButtonCross?.setImageResource(R.drawable.ic_action_remove)
        // When not iconified, the menu item is expanded at once so the search field is shown open.
        if (!iconifiedByDefault)
        {
            item.expandActionView()
        }
        searchView?.setIconified(iconifiedByDefault)
        searchView?.setIconifiedByDefault(iconifiedByDefault)

        // The plate id is resolved through the search view's own context, and the text field is
        // then looked up inside the plate. If either lookup fails, the hint and text are left
        // untouched.
        val searchPlateId = searchView?.context?.resources?.getIdentifier("android:id/search_plate", null, null)
        val searchPlate = if (searchPlateId != null) searchView?.findViewById<View>(searchPlateId) else null

        val resourceId = searchPlate?.context?.resources?.getIdentifier("android:id/search_src_text", null, null)
        val searchEditText = resourceId?.let { searchPlate?.findViewById<TextView>(it) }
        if ( searchEditText !== null ) {
            // The span over index 1 to 2 replaces the middle of the three spaces with the icon, so
            // one space stays on each side before the hint text.
            val ssb:SpannableStringBuilder = SpannableStringBuilder("   "); // space added before text for image
            if ( hintText != null ) ssb.append(hintText) // hint text

            // manage icon a little
            val searchimage: Drawable = context.resources.getDrawable(R.drawable.ic_action_search)
            // The icon is drawn square at 1.25 times the text size. For example, 40 px text gives
            // a 50 × 50 px icon.
            val h = (searchEditText.textSize * 1.25).toInt()
            searchimage.setBounds(0, 0, h, h)
            ssb.setSpan(ImageSpan(searchimage), 1, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            searchEditText.hint = ssb
            searchEditText.setHintTextColor(ContextCompat.getColor(context, R.color.greenlight_semi)) // hint color
            searchEditText.text = title
            searchEditText.setTextColor(ContextCompat.getColor(context,  R.color.search_text_fg));
        }
    }

    companion object {

        private var instance: ViewHelper? = null

        /**
         * The constructor is private, so this is the only way to get an instance. It is created on
         * the first call and the same object is returned after that.
         */
        fun instance() : ViewHelper {
            if (Companion.instance == null) {
                Companion.instance = ViewHelper()
            }
            return checkNotNull(Companion.instance)
        }

    }

}
