package at.privirio.meltaria.domain.model.search

/**
 * One search facet with one value, e.g. key "category" and value "pasta".
 */
data class SearchParameter(
    val key: String,
    val value: String,
)
