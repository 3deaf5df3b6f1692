/*
 * Flattens a list of string maps into search parameters, one per key-value pair, in iteration
 * order.
 */
package at.privirio.meltaria.mapping

import at.privirio.meltaria.domain.model.search.SearchParameter

fun List<Map<String, String>>.toSearchParameters() = flatMap { map ->
    map.map { entry ->
        SearchParameter(
            entry.key,
            entry.value,
        )
    }
}
