/*
 * Pairs a facet key with its terms, each carrying a count and a filter string.
 */
package de.meltaria.model

data class FacetModel (
    val key: String,
    val terms: List<Term>
) {
    data class Term (
        val tid: String?,
        val count: Int,
        val filter: String
    )
}
