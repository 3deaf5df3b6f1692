/*
 * Holds string constants naming three profile navigation routes.
 */
package at.privirio.meltaria.ui.navigation

object ProfileDestinations {
    const val Overview = "profile_overview"
    const val Details = "profile_details"
    const val Edit = "profile_edit"
}
