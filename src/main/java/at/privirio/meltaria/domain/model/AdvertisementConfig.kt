/*
 * Ad placements: sticky slots on the home, recipe and search screens, and in-content slots on
 * recipe and search at a given position.
 */
package at.privirio.meltaria.domain.model

sealed class AdvertisementConfig {
    data object HomeSticky : AdvertisementConfig()
    data class RecipeInContent(val position: Int) : AdvertisementConfig()
    data object RecipeSticky : AdvertisementConfig()
    data object SearchSticky : AdvertisementConfig()
    data class SearchInContent(val position: Int) : AdvertisementConfig()
}
