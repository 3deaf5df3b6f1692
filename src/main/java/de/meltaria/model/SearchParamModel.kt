/*
 * Describes a search parameter; key, type, get_value and show_facet must be passed, while
 * api_weight defaults to -1 and both lists to empty.
 */
package de.meltaria.model

data class SearchParamModel(
    var key: String,
    val facet_title: String? = null,
    val type: String,
    val facet_type: String = "",
    val get_param: String? = null,
    val api_weight: Int = -1,
    val get_value: String,
    val show_facet: Boolean,
    val range: Boolean = false,
    val steps: List<String> = emptyList(),
    val prefix: String? = null,
    val mapping: List<String> = emptyList()
)
