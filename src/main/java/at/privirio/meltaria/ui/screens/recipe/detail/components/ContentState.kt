/*
 * Enumerates three content states; declaration order fixes each constant's ordinal.
 */
package at.privirio.meltaria.ui.screens.recipe.detail.components

enum class ContentState {
    WHY_HEALTHY, NUTRIENTS, SMART_TIP
}
