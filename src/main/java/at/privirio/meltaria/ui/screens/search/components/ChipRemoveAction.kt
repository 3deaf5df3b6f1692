/*
 * Builds a handler that gives onChange the selection minus every entry equal to selected.
 */
package at.privirio.meltaria.ui.screens.search.components

internal fun ChipRemoveAction(onChange: (List<String>) -> Unit, selection: List<String>, selected: String): () -> Unit {
    return { onChange(selection.filter { selected != it }) }
}
