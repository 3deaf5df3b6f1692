/*
 * Titled menu entries come in two kinds: Static, whose image and key default to -1 and url to
 * null, and Dynamic, which requires url and blockTitle.
 */
package de.meltaria.model

sealed class HamburgerItemModel(val title: String) {
    class Static(
        title: String,
        val image: Int = -1,
        val key: Int = -1,
        val url: String? = null
    ) : HamburgerItemModel(title)

    class Dynamic(
        title: String,
        val url: String,
        val blockTitle: String
    ) : HamburgerItemModel(title)
}
