package de.meltaria.api.responses

/**
 * Holds the single settings value meltaria_api_search, which has no default.
 */
class SettingsResponse(
    val meltaria_api_search: String,
)
