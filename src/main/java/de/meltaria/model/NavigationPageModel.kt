/*
 * Holds a navigation page as mutable fields with defaults, so it can be built empty and filled
 * field by field; entries nest search parameters and image URLs.
 */
package de.meltaria.model

import java.util.ArrayList
import java.util.HashMap

open class NavigationPageModel() {
    var id: Int = 0
    var weight: Int = 0
    var title: String = ""
    var type: String = ""
    var entries: ArrayList<NavigationEntry> = arrayListOf()

    class NavigationEntry() {
        var color: String? = null
        var parent_id: Int = 0
        var title: String? = null
        var search_parameters: ArrayList<SearchParameter> = arrayListOf()
        val image_urls: HashMap<String, String> = hashMapOf()

        data class SearchParameter(
            var type: String = "",
            var value: String = ""
        ) {
            // Prints type, a space, then value, so type "sort" and value "asc" give "sort asc".
            override fun toString(): String {
                return "$type $value"
            }
        }
    }
}
