/*
 * Turns the settings response into domain Settings. Each search parameter definition becomes a
 * typed parameter with defaults for missing fields, and each sort group becomes a keyed list of
 * label/value options. A top-search item maps to a TopSearch item whose parameters come from the
 * map-flattening search mapper.
 */
package at.privirio.meltaria.mapping

import at.privirio.meltaria.domain.model.Settings
import at.privirio.meltaria.domain.model.search.TopSearch
import de.meltaria.network.responses.SettingsResponse

/**
 * Nulls are replaced, not passed on: missing title and placeholder become empty strings, expansion
 * defaults to collapsed and facets to shown, missing steps become an empty list, a step without
 * label uses its value, and a missing unit gives empty full and short names.
 */
fun SettingsResponse.toModel(): Settings {
    return Settings(
        parameters = searchSettings.parameters.map {
            // Type strings are compared exactly, so any other string, such as "Slider" or "range",
            // becomes OTHER instead of failing.
            Settings.SearchParameterType(
                key = it.name,
                type = when (it.type) {
                    "static" -> Settings.SearchParameterType.Type.STATIC
                    "slider" -> Settings.SearchParameterType.Type.SLIDER
                    "autocomplete" -> Settings.SearchParameterType.Type.AUTOCOMPLETE
                    "multiselect" -> Settings.SearchParameterType.Type.MULTISELECT
                    else -> Settings.SearchParameterType.Type.OTHER
                },
                param = it.param,
                value = it.value,
                title = it.title ?: "",
                placeholder = it.placeholder ?: "",
                expandedByDefault = it.isExpanded ?: false,
                show = it.showFacet ?: true,
                steps = it.steps?.map { step ->
                    Settings.SearchParameterType.Step(
                        label = step.label ?: step.value,
                        ignore = step.ignore,
                        hideLabel = step.hide_label,
                        operator = step.operator,
                        value = step.value,
                        unit = Settings.SearchParameterType.Step.Unit(
                            full = step.unit?.full ?: "",
                            short = step.unit?.short ?: "",
                        )
                    )
                } ?: emptyList(),
            )
        },
        sort = searchSettings.sort.map {
            // Each sort map key becomes the group key, and its entries become that group's
            // options.
            Settings.SortOptions(
                key = it.key,
                options = it.value.map { option ->
                    Settings.SortOptions.Option(
                        label = option.key,
                        value = option.value,
                    )
                }
            )
        }
    )
}

/**
 * A missing image gives an empty icon string.
 */
fun SettingsResponse.TopSearchItem.toModel(): TopSearch.Item {
    return TopSearch.Item(
        name = title,
        icon = image?.url ?: "",
        searchParameters = searchParams.toSearchParameters(),
    )
}
