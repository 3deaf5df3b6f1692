/*
 * Lists the destinations a link can resolve to; most carry a number, and Other keeps any
 * unrecognised link as its raw text.
 */
package at.privirio.meltaria.ui.utils

sealed class Linkable {
    data class Smartbook(val id: Int) : Linkable()
    data class Recipe(val id: Int) : Linkable()
    data object Weekplanner : Linkable()
    data object Paywall : Linkable()
    data class Infographic(val id: Int) : Linkable()
    data class RecipeCollection(val id: Int) : Linkable()
    data class Knowledge(val index: Int) : Linkable()

    data class Other(val url: String) : Linkable()
}
