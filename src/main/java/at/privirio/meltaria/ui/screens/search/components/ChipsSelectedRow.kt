/*
 * Builds a composable that shows one closable tag per selected string, with each label resolved
 * through toStringResource.
 */
package at.privirio.meltaria.ui.screens.search.components

import androidx.compose.runtime.Composable
import at.privirio.meltaria.ui.components.TagClose
import at.privirio.meltaria.ui.utils.toStringResource

internal fun ChipsSelectedRow(selection: List<String>, onChange: (List<String>) -> Unit): @Composable () -> Unit {
    return {
        for (selected in selection) {
            // Each handler captures this snapshot of selection and removes only its own entry when
            // clicked.
            TagClose(selected.toStringResource(), onClick = ChipRemoveAction(onChange, selection, selected))
        }
    }
}
