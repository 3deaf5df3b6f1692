/*
 * Shows the quick-filter row bound to its view model, with labels and the current selection read
 * from the model's state flows and each tap passed to model.select, so the model owns the
 * selection.
 */
package at.privirio.meltaria.ui.container.search.parts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import at.privirio.meltaria.ui.components.AnimatedVerticalExpansion
import at.privirio.meltaria.ui.screens.search.components.SearchFormQuickFilter

@Composable
fun SearchFormQuickFilterContainer(
    model: SearchFormQuickFilterViewModel = hiltViewModel()
) {
    val labels by model.quickFilterLabels.collectAsState()
    val selected by model.selected.collectAsState()
    // The row collapses whenever the label list is empty and expands once labels arrive.
    AnimatedVerticalExpansion(labels.isNotEmpty()) {
        SearchFormQuickFilter(
            items = labels,
            selected = selected,
            onClick = model::select,
        )
    }
}
