/*
 * Adapts a per-string key lambda to an index-based key by looking the index up in items.
 */
package at.privirio.meltaria.ui.screens.search.components

internal fun ChipsItemKeyAt(key: (String) -> Any, items: List<String>): (Int) -> Any {
    return { key(items[it]) }
}
