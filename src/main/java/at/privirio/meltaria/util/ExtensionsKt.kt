/*
 * Extension helpers that turn server model objects into app types. They pick an image URL for the
 * screen density, build ImageSource objects from size-to-URL maps, and convert facet terms. They
 * also copy a navigation entry's search parameters into the shared SearchParams state. The rest do
 * date arithmetic in a German-locale calendar and format the fractional part of a number as a
 * fraction glyph.
 */
package at.privirio.meltaria.util

import android.content.Context

import at.privirio.meltaria.data.ImageSource
import at.privirio.meltaria.data.SearchParams
import at.privirio.meltaria.ui.filter.FacetsMap
import at.privirio.meltaria.ui.filter.Term

import de.meltaria.model.FacetModel
import de.meltaria.model.NavigationPageModel
import de.meltaria.model.RecipeModel

import java.util.Calendar
import java.util.Date
import java.util.Locale

fun Context.getDensityUrl(map : Map<String, String>) : String? {
    val density = this.resources.displayMetrics.density
    // Checks densities from highest to lowest and takes the first bucket whose threshold is met
    // and whose key exists. For example, density 2.0 without an android-xhdpi entry falls through
    // to android-hdpi. If nothing matches, the android-ldpi entry is returned, which may be null.
    return if ( density >= 3.0 &&  map[ "android-xhdpi-full" ] != null )
        map[ "android-xhdpi-full" ] else
        if ( density >= 2.0 &&  map[ "android-xhdpi" ] != null )
            map[ "android-xhdpi" ] else
            if ( density >= 1.5 &&  map[ "android-hdpi" ] != null )
                map[ "android-hdpi" ] else
                if ( density >= 1.0 &&  map[ "android-mdpi" ] != null )
                    map[ "android-mdpi" ] else
                    map[ "android-ldpi" ]
}

fun Date.calendar() : Calendar {
    return Calendar.getInstance(Locale.GERMANY).apply { time = this@calendar }
}

fun Date.manipulate(fn:Calendar.() -> Unit) : Date {
    // The lambda works on a fresh calendar, so the receiver Date is not changed. For example, {
    // add(Calendar.DAY_OF_MONTH, 1) } returns the next day.
    val calendar : Calendar = calendar().apply { time = this@manipulate }
    fn(calendar)
    return calendar.time;
}

fun FacetModel.Term.toAppTerm(facet : String): Term {
    // Quotes are stripped from the filter value. A tid that does not parse as a number is ignored,
    // and the term keeps no id.
    val term = Term(facet, this.filter.replace("\"", ""), this.count)
    try {this.tid?.let { term.setTermID(it.toInt()) }} catch (ex : Exception) {}
    return term
}

fun RecipeModel.getTeaserImageSource() : ImageSource {
    val imageSource = ImageSource()
    for ((k, v) in teaserImageUrls) {
        imageSource.addImageSize(k, v);
    }
    return imageSource;
}

fun NavigationPageModel.NavigationEntry.getImageSource() : ImageSource {
    val imageSource = ImageSource()
    for ((k, v) in image_urls) {
        imageSource.addImageSize(k, v);
    }
    return imageSource;
}

fun RecipeModel.PreparationStep.getImageSource() : ImageSource? {
    // Returns null when the step has no image URLs, unlike the two builders above, which always
    // return a source.
    val imageSource = this.imageUrls?.let { image_urls ->
        val source = ImageSource()

        for ((k, v) in image_urls) {
            source.addImageSize(k, v);
        }
        source
    }
    return imageSource;
}

fun NavigationPageModel.NavigationEntry.setSearchParams() : Boolean {
    // Resets the shared SearchParams before this entry's parameters are applied, so earlier
    // selections are not mixed in.
    SearchParams.reset(true);

    val filterMap = FacetsMap.getInstance()

    for (type in this.search_parameters.indices) {
        // Parameter types that SearchParams does not know are skipped.
        if (SearchParams.get(this.search_parameters[type].type) != null) {
            val searchParam = SearchParams.get(this.search_parameters[type].type);
            var title = this.search_parameters.getOrNull(type)?.value ?: "";
            val tid = this.search_parameters[type].value;
            val terms = filterMap?.getTerms(this.search_parameters[type].type);
            // For facets whose terms carry tids, the value is treated as a tid and the title
            // becomes the matching term's filter. For example, value "12" matches the term with
            // tid 12. If no term matches, the entry's own title is used.
            if (terms != null && terms.isNotEmpty() && terms[0].has_tid) {
                // prepare to find the tid for a given value within the already user selected facets
                title = this.title ?: "";
                for (i in terms.indices) {
                    if (tid == "" + terms[i].tid) {
                        title = terms[i].filter;
                        break;
                    }
                }
            }
            searchParam?.setValue(tid, title)
            searchParam?.navigation_value = true
        }
    }
    // Always returns true.
    return true
}

fun Double.getDecimalString(precision : Int = 3) : String {
    // Only the fractional part ends up in the result; the integer part is dropped.
    val str = this.toString()
    val index = str.indexOf(".")
    var right_str = str.substring(index+1)
    // For example, 2.75 gives right_str "75" and right 0.75, so "¾". A value of 1.0 gives an empty
    // string. The value 1.3333 matches no exact fraction and, with precision 3, becomes ",333".
    val right = ("0.$right_str").toDouble()

    val result = if (right == 0.5) "½"
    else if (right == 0.25) "¼"
    else if (right == 0.75) "¾"
    else if (right == 0.33) "⅓"
    else if (right == 0.66) "⅔"
    else if (right == 0.2) "⅕"
    else if (right == 0.4) "⅖"
    else if (right == 0.6) "⅗"
    else if (right == 0.8) "⅘"
    else if (right == 0.166) "⅙"
    else if (right == 0.833) "⅚"
    else if (right == 0.125) "⅛"
    else if (right == 0.375) "⅜"
    else if (right == 0.625) "⅝"
    else if (right == 0.875) "⅞"
    else if (right == 0.0) ""
    else {
        // Digits are cut, not rounded. For example, 2.6667 becomes ",666", written with a comma as
        // the decimal separator.
        if (right_str.length > precision) {
            right_str = right_str.substring(0, precision)
        }
        ",$right_str"
    }

    return result
}
