/*
 * Builds a click handler that toggles one index in an integer selection and reports the new list
 * through onChange.
 */
package at.privirio.meltaria.ui.screens.search.components

internal fun CheckboxToggleAction(
    onChange: (List<Int>) -> Unit,
    selection: List<Int>,
    index: Int,
    isSelected: Boolean,
): () -> Unit {
    return { if (isSelected) onChange(selection.filter { it != index }) else onChange(selection + index) }
}
