/*
 * Adapts a per-string content-type lambda to the index-based form that lazy lists use.
 */
package at.privirio.meltaria.ui.screens.search.components

internal fun ChipsItemContentTypeAt(contentType: (String) -> Any?, items: List<String>): (Int) -> Any? {
    return { contentType(items[it]) }
}
