/*
 * Mutable settings with defaults: ids, an optional prediction, a domain, fallback string pairs and
 * a list of key, content and style mappings.
 */
package de.meltaria.model

import java.util.ArrayList

import kotlin.Pair

class NuggAdModel(){
    var appId: Int = 0
    var networkId: Int = 0
    var prediction: String? = null
    var domain: String = ""
    var fallbackTarget: ArrayList<Pair<String, String>> = arrayListOf()
    var mappings: ArrayList<NuggAdMapping> = arrayListOf()

    data class NuggAdMapping(
        var key: String = "",
        var content: String = "",
        var style: String = ""
    )
}
