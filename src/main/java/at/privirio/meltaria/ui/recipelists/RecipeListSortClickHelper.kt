/*
 * Handles taps on a row of sort buttons inside one LinearLayout. It highlights the tapped button,
 * passes a sort key to the callback, and for some sorts forces the recipe_classification search
 * parameter to a fixed value. The return code tells the caller whether anything changed.
 */
package at.privirio.meltaria.ui.recipelists

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import at.privirio.meltaria.R
import at.privirio.meltaria.data.SearchParam
import at.privirio.meltaria.data.SearchParams

class RecipeListSortClickHelper(
    private val context: Context,
    private val cb: (String) -> Unit,
) {

    /**
     * Id of the last handled button. Starting at 0 lets the first tap on any button with a real id
     * through.
     */
    private var currentSortId: Int = 0

    // Returns 0 if the sort did not change, 2 if the photo filter was set, 1 otherwise
    fun handleClick(v: View): Int {
        if (currentSortId == v.id) return 0
        currentSortId = v.id

        var r = 1

        // reset all button colors
        val layout = v.parent as LinearLayout
        for (i in 0 until layout.childCount) {
            (layout.getChildAt(i) as Button).setTextColor(ContextCompat.getColor(context, R.color.green))
        }

        // set selected button color
        (v as Button).setTextColor(ContextCompat.getColor(context, R.color.orange))
        // Ids without a case fall back to relevance. Relevance, rating and title clear r, so only
        // time and calories reach the parameter check below. For example, tapping time while the
        // classification holds another value calls cb with preparation_time_incl_wait, sets the
        // parameter and returns 2.
        when (v.id) {
            // short sorts do not need a 's' hit
            R.id.btn_sort_relevance -> {
                doAction("relevance")
                r = 0
            }
            R.id.btn_sort_rating -> {
                doAction("voting")
                r = 0
            }
            R.id.btn_sort_time -> {
                doAction("preparation_time_incl_wait")
            }
            R.id.btn_sort_title -> {
                doAction("title")
                r = 0
            }
            R.id.btn_sort_calories -> {
                doAction("calories")
            }
            else -> {
                doAction("relevance")
                r = 0
            }
        }
        // Hit for 's' - sorted lists
        if (r != 0) {
            // Any exception here is swallowed and the method returns 1. A value that already
            // matches is left alone, and 1 is returned.
            try {
                val p = SearchParams["recipe_classification"]
                if (p?.getValue() != "nur mit Foto") {
                    SearchParams["recipe_classification"]?.reset()
                    SearchParams["recipe_classification"]?.setValue("nur mit Foto")
                    return 2
                }
            } catch (e: Exception) {}
        }
        return 1
    }

    private fun doAction(type: String) {
        cb(type)
    }
}
