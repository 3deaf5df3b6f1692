/*
 * Builds the filter panel of the search form: each facet key from the view model becomes a section
 * whose title and input widget come from the search parameter with the same key. The parameter's
 * type picks a slider, checkbox list, autocomplete chips or radio list. Each widget turns the
 * strings stored in currentValues for its key into indices or labels, and turns user changes back
 * into strings passed to setValues. Since currentValues is collected as state, the widgets show
 * whatever the view model holds after each change.
 */
package at.privirio.meltaria.ui.container.search.parts

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import at.privirio.meltaria.domain.model.Settings
import at.privirio.meltaria.ui.screens.search.components.SearchFormAutoCompleteChips
import at.privirio.meltaria.ui.screens.search.components.SearchFormCheckboxList
import at.privirio.meltaria.ui.screens.search.components.SearchFormFilterPanel
import at.privirio.meltaria.ui.screens.search.components.SearchFormRadioList
import at.privirio.meltaria.ui.screens.search.components.SearchFormSlider
import at.privirio.meltaria.ui.theme.MeltaRiaTheme

@Composable
fun SearchFormFiltersContainer(
    viewModel: SearchFormFiltersViewModel = hiltViewModel(),
    onClose: () -> Unit
) {
    // The total shown in the panel header.
    val recipeCount by viewModel.recipesCount.collectAsState()
    val parameters = viewModel.parameters.collectAsStateWithLifecycle().value
    val facetKeys = viewModel.keys.collectAsStateWithLifecycle().value
    // Sections for parameters flagged expandedByDefault start open.
    val expandedByDefaultFacetKeys = parameters.filter { it.expandedByDefault }.map { it.key  }
    val loading = viewModel.isLoading.collectAsStateWithLifecycle().value

    SearchFormFilterPanel(
        filterKeys = facetKeys,
        count = recipeCount,
        onClose = onClose,
        onReset = { viewModel.reset() },
        loadingState = loading,
        expandedByDefault = expandedByDefaultFacetKeys,
        title = { key ->
            val param = parameters.firstOrNull { it.key == key }
            if (param != null) {
                // A key with no matching parameter gets an empty title slot.
                Text(
                    text = param.title,
                    color = MeltaRiaTheme.colors.filter.itemText,
                    style = MeltaRiaTheme.typography.md.regular
                )
            }
        },
        content = { key ->
            val parameter = parameters.firstOrNull { it.key == key }
            if (parameter != null) {
                // The content lambda runs per key, so each section collects these flows itself.
                val facets by viewModel.facets.collectAsStateWithLifecycle()
                // Only the facet for this key is kept. If none matches, filters below is an empty
                // list.
                val facet = remember(facets, key) { facets.filter { facet -> facet.facet == key } }
                val filters = remember(facet, key) {
                    facet.firstOrNull { facet -> facet.facet == key }?.filters ?: emptyList()
                }
                val currentValues by viewModel.currentValues.collectAsStateWithLifecycle()
                // Stored values are strings per key. A key with nothing stored gives an empty
                // list.
                val values = remember(currentValues, key) {
                    currentValues[key] ?: emptyList()
                }
                when (parameter.type) {
                    Settings.SearchParameterType.Type.SLIDER -> {
                        // Labels gain the full unit after a space: label "30" with unit "min"
                        // gives "30 min". A blank unit leaves just "30".
                        val options = parameter.steps.map {
                            var unit = ""
                            if (it.unit.full.isNotBlank()) {
                                unit = " ${it.unit.full}"
                            }
                            "${it.label}$unit"
                        }
                        // Only the first stored value counts. If no step matches it, indexOfFirst
                        // gives -1 and the slider falls back to the first step.
                        val index = parameter.steps.indexOfFirst { it.value == values.firstOrNull() }
                        // Each move stores exactly one value, the chosen step's value.
                        SearchFormSlider(
                            values = options,
                            selected = if (index < 0) 0 else index,
                            onChange = { index ->
                                val param = parameter.steps[index]
                                viewModel.setValues(key, listOf(param.value))
                            }
                        )
                    }
                    Settings.SearchParameterType.Type.MULTISELECT -> {
                        // Labels are filter names, but the stored value is the term id as a
                        // string, or the name when tid is null.
                        val options = filters.map { it.filter }
                        val valueOptions = filters.map { it.tid?.toString() ?: it.filter }
                        // A stored value that matches no filter becomes -1 in the selection.
                        val defaultValues = values.map { valueOptions.indexOf(it) }
                        SearchFormCheckboxList(
                            items = options,
                            selection = defaultValues,
                            onChange = {
                                viewModel.setValues(key, it.mapNotNull { valueOptions.getOrNull(it) })
                            }
                        )
                    }
                    Settings.SearchParameterType.Type.AUTOCOMPLETE -> {
                        val options = remember(filters) { filters.map { it.filter } }
                        // A stored value matching a filter's id or name is shown as that filter's
                        // name. An unmatched value is shown as it is.
                        val selectedValues = remember(values, filters) {
                            values.map {
                                filters.firstOrNull { filter ->
                                    filter.tid?.toString() == it || filter.filter == it
                                }?.filter ?: it
                            }
                        }
                        SearchFormAutoCompleteChips(
                            options = options,
                            selection = selectedValues,
                            onChange = {
                                // Store the term id of each chosen filter, falling back to its name
                                val selected = it.mapNotNull { filter ->
                                    filters.firstOrNull {
                                        // Chips that match no filter are dropped by mapNotNull, so
                                        // free text typed into the field is never stored.
                                        filter == it.tid?.toString() || filter == it.filter
                                    }?.let {
                                        it.tid?.toString() ?: it.filter
                                    }
                                }
                                viewModel.setValues(key = key, selected)
                            },
                            placeholder = parameter.placeholder
                        )
                    }
                    Settings.SearchParameterType.Type.STATIC -> {
                        val options = parameter.steps.map { it.label }
                        // The index is null when nothing is stored, and -1 when the stored value
                        // matches no step.
                        val index = values.firstOrNull()?.let { value ->
                            parameter.steps.indexOfFirst { it.value == value }
                        }
                        // Clearing the selection, or an index outside the steps, stores an empty
                        // list for the key. Any valid pick stores that step's single value.
                        SearchFormRadioList(
                            items = options,
                            selected = index,
                            onChange = {
                                val param = it?.let { parameter.steps.getOrNull(it) }
                                viewModel.setValues(key, if (param == null) emptyList() else listOf(param.value))
                            }
                        )
                    }
                    else -> { }
                }
            }
        }
    )
}
