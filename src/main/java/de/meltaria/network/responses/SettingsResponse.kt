/*
 * Immutable data classes model a settings payload: search parameter definitions with optional
 * steps and units, a separator, a two-level sort map, and top-search entries with optional images.
 * They only nest inside one another and have no logic of their own.
 */
package de.meltaria.network.responses

import de.meltaria.network.responses.parts.ImageResponse

data class SettingsResponse (
    val searchSettings: SearchSettings,
    val topSearch: List<TopSearchItem>
) {
    data class TopSearchItem (
        val title: String,
        val image: ImageResponse? = null,
        val searchParams: List<Map<String, String>>
    )

    data class SearchSettings (
        val parameters: List<SearchParameter>,
        val separator: String,
        val sort: Map<String, Map<String, String>>
    )

    /**
     * Fields that default to null may be left out at construction.
     */
    data class SearchParameter (
        val name: String,
        val param: String,
        val steps: List<SearchParameterStep>? = null,
        val title: String? = null,
        val type: String,
        val value: String? = null,
        val isExpanded: Boolean? = null,
        val showFacet: Boolean? = null,
        val placeholder: String? = null
    )

    data class SearchParameterStep (
        val ignore: Boolean,
        val label: String?,
        val hide_label: Boolean,
        val operator: String,
        val unit: SearchParameterStepUnit? = null,
        val value: String
    )

    data class SearchParameterStepUnit (
        val full: String,
        val short: String
    )
}
